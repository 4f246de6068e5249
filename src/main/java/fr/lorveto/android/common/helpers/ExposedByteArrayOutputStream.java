/*
 * Byte output stream whose written bytes can be read back as an input stream that shares the same
 * buffer.
 */
package fr.lorveto.android.common.helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ByteArrayInputStream toInputStream() {
        return new ByteArrayInputStream(buf, 0, count);
    }
}
