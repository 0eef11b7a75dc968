/*
 * Holds the output stream that subclasses write encoded ASN.1 headers and content to.
 */
package crypto.asn1;

import java.io.OutputStream;

public abstract class Asn1Generator {
    public OutputStream out;

    public Asn1Generator(OutputStream out) {
        this.out = out;
    }

    public abstract OutputStream getOutputStream();
}
