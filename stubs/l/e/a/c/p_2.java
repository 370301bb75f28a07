// Stand-in for the outside TXT reader library (not served): loads a TXT file into the reader and reports to the callback.
package l.e.a.c;

import com.bifan.txtreaderlib.main.TxtReaderView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import l.e.a.a.l_2;
import l.e.a.b.c_2;

public final class p_2 implements Runnable {
    private final TxtReaderView reader;
    private final String path;
    private final c_2 callback;

    public p_2(TxtReaderView reader, String path, c_2 callback) {
        this.reader = reader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            File file = new File(String.valueOf(path));
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            reader.load(text, dot > 0 ? name.substring(0, dot) : name);
            callback.onSuccess();
        } catch (IOException e) {
            reader.fail();
            callback.a(new l_2("cannot read " + path));
        }
    }
}
