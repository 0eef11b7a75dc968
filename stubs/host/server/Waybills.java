// Server replacement: waybills, their logs, signing, prepay, oil, complaints, settlement (J13, J14).
package server;

public class Waybills {
    static void register(MerchantServer s) {
    }
}
