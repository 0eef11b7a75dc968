/*
 * Output stream that encodes objects: null becomes an ASN.1 NULL, an Asn1Object encodes itself
 * into this stream, any other convertible encodes its DER object, and anything else raises
 * IOException.
 */
package crypto.asn1;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream extends Asn1OutputStream {
    public DerOutputStream(OutputStream os) {
        super(os);
    }

    @Override
    public void writeObject(Object obj) throws IOException {
        if (obj == null)
            writeNull();
        else if (obj instanceof Asn1Object)
            ((Asn1Object) obj).encode(this);
        else if (obj instanceof Asn1Convertible)
            ((Asn1Convertible) obj).getDerObject().encode(this);
        else
            throw new IOException("object not BEREncodable");
    }
}
