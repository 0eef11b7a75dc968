/*
 * Concrete Asn1SequenceBase subclass that adds no fields or methods.
 */
package crypto.asn1;

public class SequenceHolder extends Asn1SequenceBase {
}
