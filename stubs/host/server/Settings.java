// Server replacement: receipt rules, addresses, tags, messages, settings, web pages (J20 to J24).
package server;

public class Settings {
    static void register(MerchantServer s) {
    }
}
