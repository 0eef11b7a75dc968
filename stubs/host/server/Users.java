// Server replacement: registration, passwords, WeChat binding, identity verification (J3 to J6).
package server;

public class Users {
    static void register(MerchantServer s) {
    }
}
