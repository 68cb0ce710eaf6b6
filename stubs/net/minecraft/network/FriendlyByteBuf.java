// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer of length-prefixed UTF-8 strings.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private DataInputStream reading;

    /** Writes the string; one longer than maxLength characters is refused. */
    public FriendlyByteBuf m_130072_(String value, int maxLength) {
        if (value.length() > maxLength)
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        try {
            DataOutputStream out = new DataOutputStream(written);
            // Length is a four-byte int here, where Minecraft writes a VarInt.
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public String m_130136_(int maxLength) {
        // The bytes written so far are copied on the first read, so later writes stay unread,
        // unlike Minecraft's single buffer.
        if (reading == null) reading = new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
        try {
            String value = new String(reading.readNBytes(reading.readInt()), StandardCharsets.UTF_8);
            if (value.length() > maxLength)
                throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
