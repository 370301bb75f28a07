package app.listener;

import com.quarevex.gullq.room.MyRoomDatabase;
import com.quarevex.gullq.ui.MyHwTxtPlayActivity;

import app.entity.HomeBookItem;

public final class RecordCreateRunnable implements Runnable {
    public final MyHwTxtPlayActivity activity;
    public RecordCreateRunnable(MyHwTxtPlayActivity activity) {this.activity = activity;}

    /**
     * Inserts a history row for this file at 0%, then reloads it by path so bookItem holds the
     * stored row.
     */
    @Override
    public final void run() {
        MyHwTxtPlayActivity act = activity;
            act.bookItem = new HomeBookItem();
            act.bookItem.setName(act.bookName);
            act.bookItem.setFilePath(act.filePath);
            act.bookItem.progress = 0f;
            act.bookItem.time = System.currentTimeMillis();
            MyRoomDatabase.getInstance().bookItemDao().insert(act.bookItem);
            // Takes the first row returned for filePath. An empty result throws here.
            act.bookItem = MyRoomDatabase.getInstance().bookItemDao().queryByPath(act.filePath).get(0);
    }
}
