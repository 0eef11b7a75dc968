/*
 * SEQUENCE whose encode, given a BerOutputStream or DerOutputStream, writes tag 0x30, then the
 * indefinite-length marker 0x80, then each element through writeObject, then two zero
 * end-of-contents bytes. Any other stream uses the inherited encoding instead.
 */
package crypto.asn1;

import java.io.IOException;
import java.util.Enumeration;

public class DerSequence extends Asn1Sequence {
    public DerSequence() {
    }

    public DerSequence(Asn1SequenceBase sequence) {
        super(sequence);
    }

    public DerSequence(Asn1Convertible obj) {
        super(obj);
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        if ((out instanceof BerOutputStream) || (out instanceof DerOutputStream)) {
            out.write(0x30);  // 48 = SEQUENCE
            out.write(0x80);

            Enumeration objects = getObjects();
            while (objects.hasMoreElements())
                out.writeObject(objects.nextElement());

            out.write(0x00);
            out.write(0x00);
        } else {
            super.encode(out);
        }
    }
}
