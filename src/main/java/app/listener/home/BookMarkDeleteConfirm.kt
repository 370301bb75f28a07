package app.listener.home

import androidx.lifecycle.lifecycleScope
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.BookMarkListActivity
import app.dialog.ConfirmDialog
import app.entity.BookMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookMarkDeleteConfirm(
    private val activity: BookMarkListActivity,
    private val waitDeleteList: List<BookMark>
) : ConfirmDialog.BookMarkDeleteListener {

    override fun onConfirm() {
        // The whole list is deleted in one call, then the list is reloaded using the activity's
        // currentLabel.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            MyRoomDatabase.getInstance().bookMarkDao().delete(waitDeleteList)
            activity.loadBookMarks(activity.currentLabel)
        }
    }
}
