/*
 * On a tap, logs the chosen file path and hands the activity, that path and the item itself to
 * MyHwTxtPlayActivity.loadTxtFile.
 */
package app.listener

import android.util.Log
import android.view.View
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.ui.MyHwTxtPlayActivity
import com.quarevex.gullq.ui.TxtReaderActivity
import com.svkj.basemvvm.base.BaseActivity

class TxtReaderItemClickListener(private val activity: TxtReaderActivity) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    // Reads the activity's adapter data at position i, so i must be a valid index into mData.
    Log.e(BaseActivity.TAG, "initView: ======" + activity.getAdapter().mData.get(i).filePath)
    MyHwTxtPlayActivity.loadTxtFile(activity, activity.getAdapter().mData.get(i).filePath, activity.getAdapter().mData.get(i))
  }
}
