/*
 * Run on the activity's executor by ReaderProgressListener; writes the position into the loaded
 * book's progress and updates its row, and skips the write when no book is loaded.
 */
package app.listener;

import com.quarevex.gullq.room.MyRoomDatabase;

public final class ProgressSaveRunnable implements Runnable {
    public final ReaderProgressListener owner;
    public final int position;
    public ProgressSaveRunnable(ReaderProgressListener owner,int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        var book = owner.activity.bookItem;
        if (book != null) {
            // position is in tenths of a percent, so 1234 stores 123.4.
            book.progress = position / 10f;
            MyRoomDatabase.getInstance().bookItemDao().update(owner.activity.bookItem);
        }
    }
}
