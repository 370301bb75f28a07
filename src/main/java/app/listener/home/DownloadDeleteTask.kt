/*
 * Deletes the given download records in one DAO call, then has the download list reload.
 */
package app.listener.home

import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.DownloadListActivity
import app.entity.DownloadEntity

suspend fun downloadDeleteTask(deleteList: List<DownloadEntity>, activity: DownloadListActivity) {
    MyRoomDatabase.getInstance().downloadDao().delete(deleteList)
    activity.loadDownloads()
}
