/*
 * Splits a string on '.' one token at a time; position marks where the next token starts, or holds
 * -1 after the last token.
 */
package crypto.asn1;

public class DotTokenizer {
    public String string;
    public int position;

    public DotTokenizer(String string) {
        this.string = string;
        this.position = 0;
    }

    public boolean hasMoreTokens() {
        return position != -1;
    }

    public String nextToken() {
        if (position == -1)
            return null;
        int index = string.indexOf('.', position);
        // For example, "1.2" gives "1" then "2", and a trailing dot yields a final empty token.
        if (index == -1) {
            String token = string.substring(position);
            position = -1;
            return token;
        }
        String token = string.substring(position, index);
        position = index + 1;
        return token;
    }
}
