/*
 * The constructor builds the two text fields once, already filled with the given title and url.
 * show places them in a vertical layout inside a platform alert. The positive button reads both
 * fields as they stand at that moment and hands them to save. save takes either the listener route
 * or the database route.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quarevex.gullq.room.MyRoomDatabase;
import com.quarevex.gullq.ui.home.BookMarkListActivity;

import app.entity.BookMark;

/**
 * Asks for a title and a url. With a listener, the input goes to it; without one, it is saved as
 * a bookmark under the bookmark screen's current label, and that screen is told to refresh.
 */
public final class InputDialog {

    public interface InputListener {
        void onInput(String title, String url);
    }

    private final Context context;
    private final InputListener listener;
    /**
     * Public, so callers can read or change the text before or after show.
     */
    public final EditText titleInput;
    public final EditText urlInput;

    public InputDialog(Context context, String title, String url, InputListener listener) {
        this.context = context;
        this.listener = listener;
        titleInput = new EditText(context);
        titleInput.setHint("标题");
        titleInput.setText(title);
        urlInput = new EditText(context);
        urlInput.setHint("网址");
        urlInput.setText(url);
    }

    public void show() {
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(titleInput);
        fields.addView(urlInput);
        new AlertDialog.Builder(context)
                .setTitle("添加书签")
                .setView(fields)
                .setPositiveButton("确定", (dialog, which) -> save(titleInput.getText().toString(), urlInput.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void save(String title, String url) {
        if (listener != null) {
            listener.onInput(title, url);
            return;
        }
        // Without a listener, the context must be a BookMarkListActivity, or this cast throws
        // ClassCastException.
        BookMarkListActivity activity = (BookMarkListActivity) context;
        BookMark bookMark = new BookMark();
        bookMark.title = title;
        bookMark.url = url;
        bookMark.label = activity.getCurrentLabel();
        // The row is filled on the calling thread, but the insert runs on a new thread. The
        // refresh is posted from that thread after the insert, so the list reloads with the new
        // row present.
        new Thread(() -> {
            MyRoomDatabase.getInstance().bookMarkDao().insert(bookMark);
            activity.viewModel.getRefresh().postValue(true);
        }).start();
    }
}
