/*
 * onCreate reads the path, name, inline text and stored book row from the intent and finds the
 * views. It then builds listener objects that each receive this activity and work through its
 * public fields. Last, it runs ChapterLoadRunnable directly on the main thread. afterLoadSuccess
 * creates the chapter popup. For a file, it also finds or creates the book's row on the single
 * worker and posts the stored progress back to the reader through the main handler. onDestroy
 * marks the activity destroyed and shuts the worker down.
 */
package com.quarevex.gullq.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bifan.txtreaderlib.main.ChapterListPopup;
import com.bifan.txtreaderlib.main.TxtReaderView;
import com.quarevex.gullq.R;
import com.quarevex.gullq.room.MyRoomDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.entity.HomeBookItem;
import app.listener.ChapterLoadRunnable;
import app.listener.ConsumeTouchListener;
import app.listener.IgnoreTouchListener;
import app.listener.PlaybackStateListener;
import app.listener.PlayerTouchListener;
import app.listener.PopupDismissListener;
import app.listener.PopupToggleClickListener;
import app.listener.PopupToggleListener;
import app.listener.ProgressSeekBarListener;
import app.listener.ProgressTouchListener;
import app.listener.ReadButtonClickListener;
import app.listener.ReaderEventListener;
import app.listener.ReaderGestureListener;
import app.listener.ReaderProgressListener;
import app.listener.RecordCreateRunnable;
import util.CoroutineUtils;

/**
 * The TXT reader: a book file (or the "text" extra), its name, chapter and progress, the menus,
 * the chapter popup and the seek bar. The book's row keeps the progress; the first open creates it.
 */
public class MyHwTxtPlayActivity extends ComponentActivity {

    /** The views of the bottom menu. */
    public static final class MenuHolder {
        /**
         * Set in onCreate. Both seek bar listeners are given the activity, from which this holder
         * is reachable.
         */
        public SeekBar seekBar;
    }

    /**
     * Bound to the main looper, so runnables posted from the worker touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so database tasks run one at a time in submission order. After onDestroy
     * shuts it down, execute throws RejectedExecutionException.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final MenuHolder menuHolder = new MenuHolder();
    public TxtReaderView readerView;
    public String bookName;
    public String filePath;
    public String text;
    /**
     * Null when the intent carried no row. afterLoadSuccess may then fill it on the worker thread
     * from the path lookup.
     */
    public HomeBookItem bookItem;
    /**
     * Becomes true at the very start of onDestroy and is never reset.
     */
    public boolean destroyed;
    public View menuTop;
    public View menuBottom;
    public View menuCover;
    public View menuButton;
    public View selectionPanel;
    public View progressHintView;
    public TextView progressHintTitle;
    public TextView progressHintPercent;
    public TextView progressPercentView;
    public TextView chapterTitleView;
    public ChapterListPopup chapterListPopup;
    public View popupAnchor;
    private TextView bookNameView;
    private TextView loadErrorView;
    /** The book's progress as it was stored, before the load reports its first page. */
    private float storedProgress;

    /**
     * Starts the reader for a file. With a row given, it also passes the row and its name, so
     * afterLoadSuccess can skip the path lookup. Without one, bookName reads null in onCreate.
     */
    public static void loadTxtFile(Context context, String filePath, HomeBookItem item) {
        Intent intent = new Intent(context, MyHwTxtPlayActivity.class);
        intent.putExtra("filePath", filePath);
        if (item != null) {
            intent.putExtra("bookItem", item);
            intent.putExtra("bookName", item.name);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_play);
        // Any of these extras may be absent and read as null. A non-null text means the book is
        // inline text, and afterLoadSuccess then skips the database entirely.
        filePath = getIntent().getStringExtra("filePath");
        bookName = getIntent().getStringExtra("bookName");
        text = getIntent().getStringExtra("text");
        bookItem = (HomeBookItem) getIntent().getSerializableExtra("bookItem");
        // Copied now, so the restore uses this value even if bookItem.progress changes afterwards.
        if (bookItem != null) storedProgress = bookItem.progress;

        readerView = findViewById(R.id.reader_view);
        menuTop = findViewById(R.id.menu_top);
        menuBottom = findViewById(R.id.menu_bottom);
        menuCover = findViewById(R.id.menu_cover);
        menuButton = findViewById(R.id.menu_button);
        selectionPanel = findViewById(R.id.selection_panel);
        progressHintView = findViewById(R.id.progress_hint);
        progressHintTitle = findViewById(R.id.progress_hint_title);
        progressHintPercent = findViewById(R.id.progress_hint_percent);
        progressPercentView = findViewById(R.id.progress_percent);
        chapterTitleView = findViewById(R.id.chapter_title);
        menuHolder.seekBar = findViewById(R.id.seek_bar);
        bookNameView = findViewById(R.id.book_name);
        loadErrorView = findViewById(R.id.load_error);
        popupAnchor = menuTop;

        // Every listener is built with this activity. By the time any of them runs, the view
        // fields above are already set.
        readerView.setListeners(new ReaderGestureListener(this), new ReaderProgressListener(this),
                new PlaybackStateListener(this), new ReaderEventListener(this));
        menuButton.setOnClickListener(new ReadButtonClickListener(this));
        menuCover.setOnTouchListener(new PlayerTouchListener(this));
        findViewById(R.id.chapter_button).setOnClickListener(new PopupToggleListener(this));
        findViewById(R.id.chapter_list_button).setOnClickListener(new PopupToggleClickListener(this));
        findViewById(R.id.popup_close).setOnClickListener(new PopupDismissListener(this));
        menuHolder.seekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
        menuHolder.seekBar.setOnTouchListener(new ProgressTouchListener(this));
        selectionPanel.setOnTouchListener(new ConsumeTouchListener(this));
        progressHintView.setOnTouchListener(new IgnoreTouchListener(this));

        // Runs synchronously on the main thread, not on the worker. It comes last, so every view
        // and listener is in place first.
        new ChapterLoadRunnable(this).run();
    }

    public void showBookName(String name) {
        bookNameView.setText(name);
    }

    /** Builds the chapter popup, then restores the book's progress or creates its row. */
    public void afterLoadSuccess() {
        // The popup is built for inline text and files alike, before the early return below.
        chapterListPopup = new ChapterListPopup(this, readerView);
        // Inline text has no row, so nothing is looked up, created or restored.
        if (text != null) return;
        executor.execute(() -> {
            // With no row from the intent, the file path is looked up. When several rows share the
            // path, the first one returned wins.
            if (bookItem == null) {
                List<HomeBookItem> rows = MyRoomDatabase.getInstance().bookItemDao().queryByPath(filePath);
                if (rows.isEmpty()) {
                    // No row for this path means a first open. RecordCreateRunnable runs here on
                    // the worker, and no progress restore is posted.
                    new RecordCreateRunnable(this).run();
                    return;
                }
                bookItem = rows.get(0);
                // Replaces the launch value, which was still 0 because no row came with the
                // intent.
                storedProgress = bookItem.progress;
            }
            // Rounds the percent to a whole number for loadFromProgress: 42.5 becomes 43, and 42.4
            // becomes 42.
            int progress = Math.round(storedProgress);
            // Posted through the main handler, because the reader view must be touched on the UI
            // thread.
            handler.post(() -> readerView.loadFromProgress(progress));
        });
    }

    /**
     * The message appears twice: in the error view, which is made visible, and as a toast.
     */
    public void showLoadError(String message) {
        loadErrorView.setText(message);
        showViews(loadErrorView);
        toast(message);
    }

    public void toast(String message) {
        CoroutineUtils.showToast(this, message);
    }

    public void showViews(View... views) {
        for (View view : views) view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE, so hidden views also give up their space, unlike INVISIBLE.
     */
    public void hideViews(View... views) {
        for (View view : views) view.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // shutdown refuses new tasks, but tasks already queued or running still run to completion.
        executor.shutdown();
        // Checked for null because the popup exists only after afterLoadSuccess has run.
        if (chapterListPopup != null) chapterListPopup.dismiss();
        super.onDestroy();
    }
}
