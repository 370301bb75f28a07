// Stand-in for the outside TXT reader library (not served): a load error; its text is the message.
package l.e.a.a;

public final class l_2 {
    public final String message;

    public l_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
