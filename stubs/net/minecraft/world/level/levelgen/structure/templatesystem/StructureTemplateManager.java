// Stand-in for Minecraft's StructureTemplateManager: finds a template by its file data/<namespace>/structures/<path>.nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Only checks that a classpath file exists, without reading it, unlike Minecraft's loader.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> structures = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return structures.computeIfAbsent(id, i -> StructureTemplateManager.class.getResource(
                "/data/" + i.m_135827_() + "/structures/" + i.m_135815_() + ".nbt") == null
                ? Optional.empty() : Optional.of(new StructureTemplate(i)));
    }
}
