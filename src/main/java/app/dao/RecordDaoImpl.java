/*
 * Room DAO implementation for the `record_entity` table, whose rows map to HistoryEntity. The
 * constructor builds two reusable statement adapters over the shared RoomDatabase: the insert
 * adapter binds all seven columns and the delete adapter binds only id. insertRecord and
 * deleteRecords each run their adapter inside their own transaction. getRecordsByType and
 * searchRecords run a one-off query and copy every cursor row into a new HistoryEntity, newest
 * time first.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

public final class RecordDaoImpl implements RecordDao {
    /**
     * Shared by both adapters and every query; each write method opens and closes its own
     * transaction on it.
     */
    public final RoomDatabase __db;

    /**
     * Uses INSERT OR ABORT, so a row whose key already exists makes the insert fail rather than
     * replace the stored row.
     */
    public final EntityInsertionAdapter<HistoryEntity> __insertionAdapterOfRecordEntity;

    /**
     * Keyed on id alone; no other field of the passed entity affects which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<HistoryEntity> __deletionAdapterOfRecordEntity;

    public RecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is left for
                // the database to number, while any non-zero id is stored as given. The
                // placeholder order here fixes the bind indexes 1 to 7 below.
                return "INSERT OR ABORT INTO `record_entity` (`time`,`url`,`title`,`type`,`netType`,`id`,`select`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntity value) {
                // url and title are the only nullable fields and are bound as SQL NULL; the
                // primitive fields are always bound.
                statement.bindLong(1, value.time);
                if (value.url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.url);
                }
                if (value.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.title);
                }
                statement.bindLong(4, value.getType());
                statement.bindLong(5, value.netType);
                statement.bindLong(6, value.id);
                final int _tmp;
                // SQLite has no boolean type, so select is stored as 1 or 0; the queries below
                // read any non-zero value back as true.
                _tmp = value.select ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.__deletionAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<HistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `record_entity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryEntity value) {
                // Binds the single placeholder, the primary key.
                statement.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insertRecord(HistoryEntity entity) {
        // Room check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecordEntity.insert(entity);
            // Reached only if the insert did not throw; endTransaction in the finally block then
            // commits, and otherwise rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecords(List<HistoryEntity> records) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity inside this one transaction, so a
            // throw partway rolls back all of them; an empty list deletes nothing, and ids with no
            // row are skipped silently.
            __deletionAdapterOfRecordEntity.handleMultiple(records);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HistoryEntity> getRecordsByType(int type) {
        final String _sql = "SELECT * FROM record_entity WHERE type = (?) ORDER BY time DESC";
        // One argument slot; the pooled statement is handed back by release() in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            // Sized from the row count; no matches give an empty list, never null.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpNetType;
                _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
                // The constructor takes only five columns, so id and select are set on the new
                // object afterwards.
                _item = new HistoryEntity(_tmpTime,_tmpUrl,_tmpTitle,_tmpType,_tmpNetType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final boolean _tmpSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSelect);
                _tmpSelect = _tmp != 0;
                _item.select = _tmpSelect;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor closed and statement released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<HistoryEntity> searchRecords(String keyword, int type) {
        // The keyword is wrapped in % for a substring match on title or url, e.g. "news" matches a
        // title "Daily news page". SQLite's LIKE ignores ASCII case, and % or _ inside the keyword
        // also act as wildcards. A null keyword makes both LIKE tests NULL, so no row matches.
        final String _sql = "SELECT * FROM record_entity WHERE (title LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%') AND  type = (?) ORDER BY time DESC";
        // Three slots: the keyword twice, once per LIKE, then the type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 3;
        // The type filter is ANDed with the title-or-url match.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
            // Rows are copied exactly as in getRecordsByType, with id and select set after
            // construction.
            final List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpNetType;
                _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
                _item = new HistoryEntity(_tmpTime,_tmpUrl,_tmpTitle,_tmpType,_tmpNetType);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final boolean _tmpSelect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSelect);
                _tmpSelect = _tmp != 0;
                _item.select = _tmpSelect;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
