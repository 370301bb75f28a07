package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A TXT book on the shelf, with its reading progress in percent.
 */
@Entity(tableName = "home_book_item")
public class HomeBookItem implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String filePath;
    public float progress;
    public long time;

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
