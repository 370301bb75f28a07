package app.listener.home

import com.kwad.sdk.utils.bw
import com.quarevex.gullq.room.MyRoomDatabase
import com.quarevex.gullq.ui.home.HomeFragment
import app.entity.HomeBookItem

suspend fun homeBookListLoader(fragment: HomeFragment) {
    val result = MyRoomDatabase.getInstance().bookItemDao().getAll() as ArrayList<HomeBookItem>
    // One extra empty item at the end of the list.
    result.add(HomeBookItem())
    // The shown list always has one more entry than stored books: 3 books give 4 items.
    bw.runOnUiThread(HomeBookListUpdater(fragment, result))
}
