// Stand-in for the outside TXT reader library (not served): reading progress, 0 to 1.
package l.e.a.b;

public interface d_2 {
    void a(float progress);
}
