/*
 * Room queries for finished downloads: insert one, delete a batch, and list every row with the
 * largest time first.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.entity.DownloadEntity;

import java.util.List;

@Dao
public interface DownloadDao {
    @Insert
    void insert(DownloadEntity entity);

    @Delete
    void delete(List<DownloadEntity> entities);

    @Query("SELECT * FROM download_entity ORDER BY time DESC")
    List<DownloadEntity> getAll();
}
