package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class CoroutineUtils {
    /** Turns on the debug log lines. */
    public static boolean debug = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CoroutineUtils() {
    }

    /** Runs the action on the main thread. */
    public static void post(Runnable action) {
        MAIN.post(action);
    }

    /** Hands the hidden string back as it is: this build keeps no decoder for it. */
    public static String decode(String hidden) {
        return hidden;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
