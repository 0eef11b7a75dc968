/*
 * Concrete ASN.1 node type whose subclasses must write their own encoding and define equality and
 * hashing; conversion returns the object itself.
 */
package crypto.asn1;

import java.io.IOException;

public abstract class Asn1Object extends Asn1Encodable implements Asn1Marker {
    public abstract void encode(Asn1OutputStream out) throws IOException;

    public abstract boolean equals(Object o);

    public abstract int hashCode();

    public Asn1Object toAsn1Object() {
        return this;
    }
}
