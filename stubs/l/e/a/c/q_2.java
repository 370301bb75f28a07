// Stand-in for the outside TXT reader library (not served): loads a text string into the reader and reports to the callback.
package l.e.a.c;

import com.bifan.txtreaderlib.main.TxtReaderView;

import l.e.a.b.c_2;

public final class q_2 implements Runnable {
    private final TxtReaderView reader;
    private final String text;
    private final c_2 callback;

    public q_2(TxtReaderView reader, String text, c_2 callback) {
        this.reader = reader;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void run() {
        reader.load(text, "");
        callback.onSuccess();
    }
}
