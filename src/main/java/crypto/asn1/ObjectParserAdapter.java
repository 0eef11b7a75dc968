/*
 * Wraps a stream parser: readObject pulls the next element, while getDerObject reads the remaining
 * elements into a DerSequence and rethrows IOException as IllegalStateException with the same
 * message.
 */
package crypto.asn1;

import java.io.IOException;

/**
 * Reads elements from an Asn1StreamParser and exposes them as a DerSequence.
 */
public class ObjectParserAdapter implements Asn1ObjectParser {
    public Asn1StreamParser par;

    public ObjectParserAdapter(Asn1StreamParser par) {
        this.par = par;
    }

    public Asn1Object getDerObject() {
        try {
            return new DerSequence(par.readVector());
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    public Asn1Convertible readObject() throws IOException {
        return par.readObject();
    }
}
