/*
 * Streams a SEQUENCE piece by piece: construction writes the header with tag 0x30 at once, each
 * addObject appends one element's encoding to the same stream, and close writes the terminator, so
 * close must follow the last addObject.
 */
package crypto.asn1;

import java.io.IOException;
import java.io.OutputStream;

public class DerSequenceGenerator extends Asn1Generator2 {
    public DerSequenceGenerator(OutputStream outputStream) throws IOException {
        super(outputStream);
        writeBerHeader(0x30); // 48
    }

    public DerSequenceGenerator(OutputStream outputStream, int tagNumber,
                                boolean isExplicit) throws IOException {
        super(outputStream, tagNumber, isExplicit);
        writeBerHeader(0x30); // 48
    }

    public void addObject(Asn1Convertible object) throws IOException {
        object.getDerObject().encode(new DerOutputStream(out));
    }

    public void close() throws IOException {
        writeBerEnd();
    }
}
