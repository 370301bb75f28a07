/*
 * type is private, with no setter: it is set only through the constructor and read through
 * getType, so it stays fixed once the row exists. The other columns are public fields.
 */
package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A visited page, stored in record_entity by RecordDaoImpl.
 */
@Entity(tableName = "record_entity")
public class HistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long time;
    public String url;
    public String title;
    private int type;
    public int netType;
    public boolean select;

    public HistoryEntity(long time, String url, String title, int type, int netType) {
        this.time = time;
        this.url = url;
        this.title = title;
        this.type = type;
        this.netType = netType;
    }

    public int getType() {
        return type;
    }
}
