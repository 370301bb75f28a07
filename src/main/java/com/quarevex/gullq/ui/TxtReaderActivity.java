/*
 * Lists the stored books, and copies a TXT file picked from the device into private storage before
 * opening it in the reader. initView wires the list, its tap listener and the action button, then
 * reads every book row on a worker thread and hands the rows to ChapterListUpdateRunnable on the
 * UI thread. The button's action is built only from the view model, whose action LiveData this
 * activity observes through the file observer. The picker's answer comes back in onActivityResult
 * under PICK_TXT.
 */
package com.quarevex.gullq.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarevex.gullq.adapter.BookListAdapter;
import com.quarevex.gullq.databinding.ActivityTxtReaderBinding;
import com.quarevex.gullq.room.MyRoomDatabase;
import com.svkj.basemvvm.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.listener.ChapterListUpdateRunnable;
import app.listener.TxtReaderFileObserver;
import app.listener.TxtReaderItemClickListener;
import app.listener.TxtReaderReadyAction;
import util.CoroutineUtils;

/** The stored TXT books; the action button picks a new one from the device. */
public class TxtReaderActivity extends BaseActivity<TxtReaderViewModel, ActivityTxtReaderBinding> {
    /** The request code of the file picker. */
    public static final int PICK_TXT = 3;
    /** Set by the "toAdd" extra: the picker opens once the list has loaded. */
    public boolean clickAfterLoad;
    private final BookListAdapter adapter = new BookListAdapter();

    public BookListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected ActivityTxtReaderBinding createBinding(LayoutInflater inflater) {
        return ActivityTxtReaderBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        clickAfterLoad = getIntent().getBooleanExtra("toAdd", false);
        binding.bookList.setLayoutManager(new LinearLayoutManager(this));
        binding.bookList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TxtReaderItemClickListener(this));
        TxtReaderReadyAction ready = new TxtReaderReadyAction(viewModel);
        binding.actionButton.setOnClickListener(v -> ready.call());
        viewModel.getAction().observe(this, new TxtReaderFileObserver(this));
        // getAll() is evaluated as an argument on the new thread, so the database read stays off
        // the UI thread; only the runnable itself runs on it.
        new Thread(() -> runOnUiThread(new ChapterListUpdateRunnable(this,
                MyRoomDatabase.getInstance().bookItemDao().getAll()))).start();
    }

    /** A picked file is copied into the app's books folder and opened in the reader. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result without a URI all stop here with
        // nothing copied.
        if (requestCode != PICK_TXT || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // Only the name part of the URI's last segment is kept, so the copy lands directly in
        // files/books: a segment "docs/a.txt" gives files/books/a.txt, and a missing segment gives
        // a file named "null".
        File book = new File(new File(getFilesDir(), "books"), new File(String.valueOf(uri.getLastPathSegment())).getName());
        new Thread(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                book.getParentFile().mkdirs();
                // REPLACE_EXISTING lets a book picked again under the same name overwrite the
                // earlier copy instead of failing.
                Files.copy(in, book.toPath(), StandardCopyOption.REPLACE_EXISTING);
                runOnUiThread(() -> MyHwTxtPlayActivity.loadTxtFile(this, book.getPath(), null));
            } catch (IOException | RuntimeException e) {
                // Any IOException or RuntimeException from opening or copying ends in this toast,
                // posted to the UI thread like the success path.
                runOnUiThread(() -> CoroutineUtils.showToast(this, "无法打开文件"));
            }
        }).start();
    }
}
