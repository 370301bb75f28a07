// Stand-in for the outside TXT reader library (not served): the outcome of a load.
package l.e.a.b;

import l.e.a.a.l_2;

public interface c_2 {
    void onSuccess();

    void a(l_2 error);

    void b(String message);
}
