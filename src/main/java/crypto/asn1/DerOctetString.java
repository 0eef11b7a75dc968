/*
 * OCTET STRING value whose encode writes tag 4 followed by the stored octets through the stream's
 * writeEncoded.
 */
package crypto.asn1;

import java.io.IOException;

public class DerOctetString extends Asn1OctetString {
    public DerOctetString(byte[] string) {
        super(string);
    }

    public DerOctetString(Asn1Convertible obj) {
        super(obj);
    }

    public void encode(Asn1OutputStream out) throws IOException {
        // 4 = OCTET STRING tag
        out.writeEncoded(
                4, octets);
    }
}
