// Stand-in for the outside TXT reader library (not served): text selection: b with the selected text, a when it is cleared.
package l.e.a.b;

import l.e.a.a.i_2;

public interface h_2 {
    void c(i_2 state);

    void b(String selected);

    void a();
}
