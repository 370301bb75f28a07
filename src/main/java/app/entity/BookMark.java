package app.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A bookmark under one label; selected marks it in the list's edit mode only.
 */
@Entity(tableName = "book_mark")
public class BookMark {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int label;
    public String title;
    public String url;
    @Ignore
    public boolean selected;
}
