// Stand-in for Minecraft's ModelPart: a part's x rotation and its named children; no cubes.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    public float f_104203_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
}
