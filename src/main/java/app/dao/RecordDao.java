/*
 * Page records: add one, delete a batch, list those of one type, or search within a type by
 * keyword.
 */
package app.dao;

import app.entity.HistoryEntity;

import java.util.List;

public interface RecordDao {
    void insertRecord(HistoryEntity entity);

    void deleteRecords(List<HistoryEntity> records);

    List<HistoryEntity> getRecordsByType(int type);

    List<HistoryEntity> searchRecords(String keyword, int type);
}
