// Server replacement: the receiving side: its waybills, signing, statistics (J25, J26).
package server;

public class Receiving {
    static void register(MerchantServer s) {
    }
}
