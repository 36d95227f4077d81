// Plain stand-in for the mobile-ads SDK's load error (not the real SDK): an error a load answers with.
package m2;

public class k_2 extends a_2 {

    public k_2(String message) {
        super(message);
    }
}
