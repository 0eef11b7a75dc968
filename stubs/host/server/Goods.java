// Server replacement: goods sources: publish, list, edit, cancel, search (J9, J10).
package server;

public class Goods {
    static void register(MerchantServer s) {
    }
}
