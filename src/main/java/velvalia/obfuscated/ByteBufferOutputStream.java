/*
 * An OutputStream that writes into a direct ByteBuffer and swaps in a larger one when a write
 * would overflow. The write methods and ensureCapacity synchronize on the stream, and writeString
 * and writeNewLine funnel into them. Bytes are read back through getBuffer; flip2 turns the
 * written range into the readable range and reset rewinds for reuse.
 */
package velvalia.obfuscated;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream
        extends OutputStream {

    private ByteBuffer buffer;
    private final int initialSize;
    private final int growSize;

    public ByteBufferOutputStream() {
        this(0x20000, 0x10000);
    }

    public ByteBufferOutputStream(int initialSize, int growSize) {
        this.initialSize = initialSize;
        this.growSize = growSize;
        buffer = ByteBuffer.allocateDirect(this.initialSize);
        ((Buffer) buffer).clear();
    }

    /**
     * New capacity is the next multiple of growSize above required: with the defaults, a full
     * 131072-byte buffer asked for 131073 becomes (2 + 1) x 65536 = 196608 bytes. The old buffer
     * is cleared so put copies its whole capacity, then the write position is restored.
     */
    private synchronized void ensureCapacity(int required) { //确保容量
        if (required > buffer.capacity()) {
            ByteBuffer old = buffer;
            int position = buffer.position();
            buffer = ByteBuffer.allocateDirect(((required / growSize) + 1) * growSize);
            ((Buffer) old).clear();
            ((Buffer) buffer).clear();
            buffer.put(old);
            ((Buffer) buffer).position(position);
        }
    }

    public final ByteBuffer getBuffer() {
        return buffer;
    }

    public final synchronized void writeString(String text)
            throws UnsupportedEncodingException
    {
        byte[] bytes = text.getBytes("UTF-8");
        write(bytes);
    }

    public final Buffer flip2() {
        return ((Buffer) buffer).flip();
    }

    public final Buffer reset() {
        return ((Buffer) buffer).clear();
    }

    public final int remaining() {
        return buffer.remaining();
    }

    public final synchronized void writeNewLine() {
        write(13);
        write(10);
    }

    // 重写父类
    @Override
    public final synchronized void write(int value) {
        if (buffer.position() + 1 > buffer.capacity())
            ensureCapacity(buffer.capacity() + 1);
        buffer.put((byte) value);
    }

    @Override
    public final synchronized void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final synchronized void write(byte[] bytes, int off, int len) {
        // Asks for capacity plus len, which covers position plus len because position never
        // exceeds capacity.
        if (buffer.position() + len > buffer.capacity())
            ensureCapacity(buffer.capacity() + len);
        buffer.put(bytes, off, len);
    }
}
