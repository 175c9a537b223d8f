// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer that messages are written to and read back from.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf m_130070_(String text) {
        try {
            out.writeUTF(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public String m_130277_() {
        try {
            // The bytes are copied at the first read, so anything written after that is never read
            // back, unlike Minecraft's buffer.
            if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
}
