// Plain stand-in for the mobile-ads SDK's initialization listener (not the real SDK).
package s2;

public interface c_2 {
    void a(b_2 status);
}
