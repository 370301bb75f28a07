// Stand-in for the outside binding library's click-command type: a plain no-argument action.
package l.c0.a.c.b;

public interface ActionCallback {
    void call();
}
