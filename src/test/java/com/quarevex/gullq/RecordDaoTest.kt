/*
 * Checks the history DAO under Robolectric. Each test stores rows through record, which builds a
 * HistoryEntity and inserts it, then reads them back with getRecordsByType, deleteRecords or
 * searchRecords. Every DAO call goes through onWorker, so it runs on the shared worker thread and
 * the test waits for its result or its exception.
 */
package com.quarevex.gullq

import android.database.sqlite.SQLiteConstraintException
import app.entity.HistoryEntity
import com.quarevex.gullq.room.MyRoomDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class RecordDaoTest {
  private val dao = MyRoomDatabase.getInstance().historyDao()

  /**
   * Returns the entity it inserted, so a caller that needs the stored id reads it back from the
   * DAO, as the duplicate test does.
   */
  private fun record(time: Long, url: String?, title: String?, type: Int = 1) =
    HistoryEntity(time, url, title, type, 0).also { onWorker { dao.insertRecord(it) } }

  @Test
  fun recordsListByTypeNewestFirstAndDeleteById() {
    record(1, "https://a.test/", "A")
    record(3, "https://b.test/", "B")
    record(2, "https://c.test/", "C", type = 2)
    val listed = onWorker { dao.getRecordsByType(1) }
    // Of the type 1 rows, time 3 (B) comes before time 1 (A); C is left out because it is type 2.
    assertEquals(listOf("B", "A"), listed.map { it.title })
    assertTrue(listed.all { it.id > 0 })
    onWorker { dao.deleteRecords(listOf(listed[0])) }
    assertEquals(listOf("A"), onWorker { dao.getRecordsByType(1) }.map { it.title })
  }

  @Test
  fun aDuplicateIdFailsAndKeepsTheStoredRow() {
    val stored = record(1, "https://a.test/", "A")
    // Copying the stored id onto the same entity and changing its title makes the second insert
    // collide with the existing key.
    stored.id = onWorker { dao.getRecordsByType(1) }.single().id
    stored.title = "other"
    val error = try {
      onWorker { dao.insertRecord(stored) }
      null
    } catch (e: ExecutionException) {
      // onWorker waits on a Future, so the exception thrown on the worker arrives wrapped, and the
      // DAO's own error is its cause.
      e.cause
    }
    assertTrue(error is SQLiteConstraintException)
    assertEquals(listOf("A"), onWorker { dao.getRecordsByType(1) }.map { it.title })
  }

  @Test
  fun searchMatchesTitleOrUrlOfOneTypeAndANullKeywordNothing() {
    record(1, "https://news.test/", "Weather")
    record(2, "https://weather.test/", "Other")
    record(3, "https://other.test/", "Sports", type = 2)
    // "eather" matches the title Weather of one row and the url weather.test of the other; Other
    // comes first because its time 2 is newer than 1.
    assertEquals(listOf("Other", "Weather"), onWorker { dao.searchRecords("eather", 1) }.map { it.title })
    assertEquals(listOf("Sports"), onWorker { dao.searchRecords("other", 2) }.map { it.title })
    assertEquals(emptyList<HistoryEntity>(), onWorker { dao.searchRecords(null, 1) })
  }
}
