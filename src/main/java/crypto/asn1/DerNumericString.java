package crypto.asn1;

import java.io.IOException;

/**
 * NumericString value, made only of digits and spaces when validated.
 */
public class DerNumericString extends Asn1Object2 implements Asn1String {
    public String value;

    /**
     * Null returns null. Octet strings are decoded one byte per char. Tagged objects are unwrapped
     * recursively. Anything else throws.
     */
    public static DerNumericString getInstance(Object obj) {
        if (obj == null || obj instanceof DerNumericString)
            return (DerNumericString) obj;

        if (obj instanceof Asn1OctetString)
            return new DerNumericString(((Asn1OctetString) obj).getOctets());

        if (obj instanceof Asn1TaggedObject)
            return getInstance(((Asn1TaggedObject) obj).getObject());

        throw new IllegalArgumentException(
                "illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * The explicit flag does not change the result; the inner object is always unwrapped.
     */
    public static DerNumericString getInstance(
            Asn1TaggedObject obj,
            boolean explicit) {
        return getInstance(obj.getObject());
    }

    /**
     * return true if the passed in String can be represented without
     * loss as an DerNumericString, false otherwise.
     */
    public static boolean isNumericString(
            String str) {
        // An empty string passes. Anything other than '0'-'9' or space fails, and chars above 0x7f
        // are rejected first.
        for (int i = str.length() - 1; i >= 0; i--) {
            char ch = str.charAt(i);

            if (ch > 0x007f) {
                return false;
            }

            if ('0' <= ch && ch <= '9') {
                continue;
            }

            switch (ch) {
                case ' ':
                    continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Basic constructor - with bytes.
     */
    public DerNumericString(
            byte[] string) {
        char[] cs = new char[string.length];

        for (int i = 0; i != cs.length; i++) {
            cs[i] = (char) (string[i] & 0xff);
        }

        this.value = new String(cs);
    }

    /**
     * Basic constructor
     */
    public DerNumericString(
            String str) {
        // Does no character check.
        this(str, false);
    }

    /**
     * Constructor with optional validation.
     *
     * @param str the base string to wrap.
     * @param validate whether or not to check the string.
     * @throws IllegalArgumentException if validate is true and the string
     * contains characters that should not be in a DerNumericString.
     */
    public DerNumericString(
            String str,
            boolean validate) {
        if (validate && !isNumericString(str)) {
            throw new IllegalArgumentException(
                    "string contains illegal characters");
        }
        this.value = str;
    }

    public String getString() {
        return value;
    }

    /**
     * Hashes the string, matching asn1Equals, which compares the strings.
     */
    public int hashCode() {
        return getString().hashCode();
    }

    public void encode(Asn1OutputStream out) throws IOException {
        // 18 = NumericString tag
        out.writeEncoded(18, this.getOctets());
    }

    @Override
    public boolean asn1Equals(
            Asn1Object  o) {
        if (!(o instanceof DerNumericString)) {
            return false;
        }

        DerNumericString  s = (DerNumericString)o;

        return this.getString().equals(s.getString());
    }

    public byte[] getOctets() {
        char[] cs = value.toCharArray();
        byte[] bs = new byte[cs.length];

        for (int i = 0; i != bs.length; i++) {
            bs[i] = (byte) cs[i];
        }

        return bs;
    }

    public String toString() {
        return value;
    }
}
