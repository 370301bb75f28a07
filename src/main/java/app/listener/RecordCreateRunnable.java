package app.listener;

import com.quarevex.gullq.room.MyRoomDatabase;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

import app.entity.HomeBookItem;

public final class RecordCreateRunnable implements Runnable {
    public final MyHwTxtPlayActivity activity;
    public RecordCreateRunnable(MyHwTxtPlayActivity activity) {this.activity = activity;}

    /**
     * Inserts the book row for this file at 0%, then reloads it by path so bookItem holds the
     * stored row.
     */
    @Override
    public final void run() {
        activity.bookItem = new HomeBookItem();
        activity.bookItem.setName(activity.bookName);
        activity.bookItem.setFilePath(activity.filePath);
        activity.bookItem.progress = 0f;
        activity.bookItem.time = System.currentTimeMillis();
        MyRoomDatabase.getInstance().bookItemDao().insert(activity.bookItem);
        // Takes the first row returned for filePath. An empty result throws here.
        activity.bookItem = MyRoomDatabase.getInstance().bookItemDao().queryByPath(activity.filePath).get(0);
    }
}
