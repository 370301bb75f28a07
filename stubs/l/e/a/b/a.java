// Stand-in for the outside TXT reader library (not served): taps on the page. a: a tap in the middle; b: a tap at a side, true when it is consumed
// instead of turning the page.
package l.e.a.b;

public interface a {
    boolean a(float x);

    boolean b(float x);
}
