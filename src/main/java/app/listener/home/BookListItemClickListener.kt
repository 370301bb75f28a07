/*
 * Treats the last entry of the home book list as an "add" tile and every other entry as a book.
 * The "add" tile opens TxtReaderActivity with the extra toAdd set to true. A book is passed to
 * MyHwTxtPlayActivity.loadTxtFile.
 */
package app.listener.home

import android.content.Intent
import android.view.View
import com.quarevex.gullq.adapter.BookListAdapter
import com.quarevex.gullq.base.recyclerviewbase.BaseQuickAdapter
import com.quarevex.gullq.ui.MyHwTxtPlayActivity
import com.quarevex.gullq.ui.TxtReaderActivity
import com.quarevex.gullq.ui.home.HomeFragment

class BookListItemClickListener(
  private val adapter: BookListAdapter,
  private val fragment: HomeFragment
) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    // Example: with 4 entries, position 3 adds and positions 0–2 load. An empty list gives −1,
    // which no position matches.
    if (i == this.adapter.mData.size - 1) {
      //最后一项：添加
      val intent = Intent(fragment.requireActivity(), TxtReaderActivity::class.java)
      intent.putExtra("toAdd", true)
      fragment.startActivity(intent)
    } else {
      // The item is read from fragment.getBookListAdapter(), while the size check above uses the
      // adapter passed in.
      MyHwTxtPlayActivity.loadTxtFile(
        fragment.requireActivity(),
        fragment.getBookListAdapter().mData.get(i).filePath,
        fragment.getBookListAdapter().mData.get(i)
      )
    }
  }
}
