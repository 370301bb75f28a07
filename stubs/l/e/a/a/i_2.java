// Stand-in for the outside TXT reader library (not served): the reader's states.
package l.e.a.a;

public enum i_2 {
    LOADING, LOADED, FAILED
}
