// Plain stand-in for the mobile-ads SDK's ad error (not the real SDK): carries a message.
package m2;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** The message, as the callers log it. */
    public String c() {
        return message;
    }
}
