/*
 * SET counterpart of DerSequence: on a BerOutputStream or DerOutputStream it writes tag 0x31, the
 * indefinite-length byte 0x80, every element, then 0x00 0x00, while other streams use the
 * inherited encoding. The doSort flag is only passed on to the superclass, and it is false unless
 * given.
 */
package crypto.asn1;

import java.io.IOException;
import java.util.Enumeration;

public class DerSetGenerator extends Asn1Set {
    public DerSetGenerator() {
    }

    public DerSetGenerator(Asn1Convertible obj) {
        super(obj);
    }

    public DerSetGenerator(Asn1SequenceBase sequence) {
        super(sequence, false);
    }

    public DerSetGenerator(Asn1SequenceBase sequence, boolean doSort) {
        super(sequence, doSort);
    }

    public void encode(Asn1OutputStream out) throws IOException {
        if ((out instanceof BerOutputStream) || (out instanceof DerOutputStream)) {
            out.write(0x31);
            out.write(0x80);

            Enumeration objects = getObjects();
            while (objects.hasMoreElements()) {
                out.writeObject(objects.nextElement());
            }

            out.write(0x00);
            out.write(0x00);
        } else {
            super.encode(out);
        }
    }
}
