// Server replacement: my tab, profile, wallet, bank cards, payment password, points, trades (J15 to J19).
package server;

public class Wallet {
    static void register(MerchantServer s) {
    }
}
