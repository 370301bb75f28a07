/*
 * Wraps a platform alert around one message. Only the positive button calls the listener. The
 * negative button and dismissal close the dialog without a callback.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A yes/no question; yes calls the listener. */
public final class ConfirmDialog {

    public interface BookMarkDeleteListener {
        void onConfirm();
    }

    private final Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void showConfirm(String text, BookMarkDeleteListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
