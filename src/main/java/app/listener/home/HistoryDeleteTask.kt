/*
 * Deletes the given history records in one DAO call, then has the history screen reload.
 */
package app.listener.home

import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.HistoryActivity
import app.entity.HistoryEntity

suspend fun historyDeleteTask(deleteList: ArrayList<HistoryEntity>, activity: HistoryActivity) {
    MyRoomDatabase.getInstance().historyDao().deleteRecords(deleteList)
    activity.loadHistory()
}
