package app.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A finished download: file name, source url, size in bytes and the time it was stored.
 */
@Entity(tableName = "download_entity")
public class DownloadEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public String url;
    public long size;
    public long time;
    @Ignore
    public boolean selected;
}
