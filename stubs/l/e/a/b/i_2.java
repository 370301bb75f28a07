// Stand-in for the outside TXT reader library (not served): reader events: a at the first page, b at the last, c on a state change.
package l.e.a.b;

public interface i_2 {
    void a(String message);

    void b(String message);

    void c(l.e.a.a.i_2 from, l.e.a.a.i_2 to);
}
