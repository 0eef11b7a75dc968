// Server replacement: the main screen and home tab (J7, J8).
package server;

public class Home {
    static void register(MerchantServer s) {
    }
}
