/*
 * Holds the lostsoul:steve model layer key with layer name main, shared by the code that registers
 * and bakes that layer.
 */
package com.example.lostsoul.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    // Steve 模型层
    public static final ModelLayerLocation STEVE = new ModelLayerLocation(
            new ResourceLocation("lostsoul", "steve"),
            "main"
    );
}
