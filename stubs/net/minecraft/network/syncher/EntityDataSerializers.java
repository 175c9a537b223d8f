// Stand-in for Minecraft's EntityDataSerializers: only the serializer the lostsoul mod names.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
}
