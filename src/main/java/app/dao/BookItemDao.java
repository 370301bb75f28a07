/*
 * Room queries for shelved books: insert or update one row, find the rows stored under a file
 * path, and list every row with the latest time first.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.entity.HomeBookItem;

import java.util.List;

@Dao
public interface BookItemDao {
    @Insert
    void insert(HomeBookItem item);

    @Update
    void update(HomeBookItem item);

    @Query("SELECT * FROM home_book_item WHERE filePath = :path")
    List<HomeBookItem> queryByPath(String path);

    @Query("SELECT * FROM home_book_item ORDER BY time DESC")
    List<HomeBookItem> getAll();
}
