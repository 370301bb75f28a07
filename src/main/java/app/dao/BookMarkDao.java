/*
 * Room queries for bookmarks: insert one, delete a batch, and list one label's bookmarks with the
 * highest id first.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.entity.BookMark;

import java.util.List;

@Dao
public interface BookMarkDao {
    @Insert
    void insert(BookMark bookMark);

    @Delete
    void delete(List<BookMark> bookMarks);

    @Query("SELECT * FROM book_mark WHERE label = :label ORDER BY id DESC")
    List<BookMark> getByLabel(int label);
}
