// Plain stand-in for the mobile-ads SDK's initialization status (not the real SDK).
package s2;

public class b_2 {
}
