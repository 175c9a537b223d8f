// Stand-in for Minecraft's PartDefinition: a part and its named children, baked into ModelParts.
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    /**
     * Takes only a name, while Minecraft's also takes cubes and a pose.
     */
    public PartDefinition addOrReplaceChild(String name) {
        PartDefinition child = new PartDefinition();
        children.put(name, child);
        return child;
    }

    public ModelPart m_171583_() {
        Map<String, ModelPart> baked = new HashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_()));
        return new ModelPart(baked);
    }
}
