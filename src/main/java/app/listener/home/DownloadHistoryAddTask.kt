/*
 * Records a finished download as a new history row stamped with the current time, then reloads the
 * download list.
 */
package app.listener.home

import com.quarevex.gullq.bean.DownloadBean
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.DownloadListActivity
import app.entity.DownloadEntity

suspend fun downloadHistoryAddTask(item: DownloadBean, activity: DownloadListActivity) {
    val history = DownloadEntity()
    // Keeps only the file name, so "/a/b.apk" becomes "b.apk".
    history.path = item.path.substringAfterLast("/")
    history.url = item.url ?: ""
    history.size = item.size
    history.time = System.currentTimeMillis()
    MyRoomDatabase.getInstance().downloadDao().insert(history)
    activity.loadDownloads()
}
