// Server replacement: carriers, ships, recommended ships and invitations (J11, J12).
package server;

public class Carriers {
    static void register(MerchantServer s) {
    }
}
