/*
 * A final ByteArrayOutputStream subclass that only forwards its two constructors.
 */
package velvalia.obfuscated;

import java.io.ByteArrayOutputStream;

public final class ByteArrayStream
        extends ByteArrayOutputStream {

    public ByteArrayStream() {
        super();
    }

    public ByteArrayStream(int size) {
        super(size);
    }

}
