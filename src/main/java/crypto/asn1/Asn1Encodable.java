/*
 * Base for ASN.1 values, defining equality, hashing and byte encoding through the result of the
 * subclass's toAsn1Object. Encoding writes this object into an in-memory stream, an
 * Asn1OutputStream for "DER" and a BerOutputStream for any other name, then returns the collected
 * bytes.
 */
package crypto.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ASN.1抽象对象，实现了Asn1Convertible接口，
 * 以及转换成Asn1Object的实现
 *
 */
public abstract class Asn1Encodable implements Asn1Convertible {
    public static final String DER_ENCODING = "DER"; // DER-编码
    public static final String BER_ENCODING = "BER"; // BER-编码

    public Asn1Object getDerObject() {
        return toAsn1Object();
    }

    public abstract Asn1Object toAsn1Object();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1Convertible)) {
            return false;
        }
        Asn1Convertible other = (Asn1Convertible) obj;
        // Equality is by ASN.1 form, so two different wrappers that produce equal objects compare
        // equal.
        return toAsn1Object().equals(other.getDerObject());
    }

    /**
     * @return DER编码字节流
     */
    public byte[] getDEREncoded() {
        try {
            // An IOException becomes a null return, so callers must check for null.
            return getEncoded(DER_ENCODING);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * @return BER编码字节流
     */
    public byte[] getBEREncoded() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BerOutputStream bos2 = new BerOutputStream(bos);
        bos2.writeObject(this);
        return bos.toByteArray();
    }

    /**
     * 根据编码规范获取编码字节流
     */
    public byte[] getEncoded(String encoding) throws IOException {
        // Any encoding other than exactly "DER" falls through to BER, and a null argument throws
        // NullPointerException.
        if (encoding.equals(DER_ENCODING)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Asn1OutputStream ops = new Asn1OutputStream(bos);
            ops.writeObject(this);
            return bos.toByteArray();
        }
        return getBEREncoded();
    }

    public int hashCode() {
        // The hash comes from the same object that equals compares, which keeps the two
        // consistent.
        return toAsn1Object().hashCode();
    }
}
