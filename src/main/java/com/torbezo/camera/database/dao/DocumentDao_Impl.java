/*
 * Implements DocumentDao on top of Room, turning each call into SQL against table_document. The
 * constructor builds one adapter or shared statement per write operation, all tied to the same
 * RoomDatabase. Each write method begins and ends its own transaction. Reads go through
 * getDocuments, which returns LiveData whose query Room reruns whenever table_document changes.
 * Writes block the calling thread, so DocumentRepository hands them to a background executor.
 */
package com.torbezo.camera.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torbezo.camera.database.entity.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  // Every adapter and statement here uses this database, which also supplies the transactions and
  // the invalidation tracker that drives getDocuments.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;

  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWithPatientID;

  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid: a new
        // Document with id 0 gets a fresh key, while a nonzero id is stored as given. OR IGNORE
        // silently skips the row if that id already exists.
        return "INSERT OR IGNORE INTO `table_document` (`id`,`patient_id`,`filename`,`date`,`is_upload`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Document value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.patient_id);
        // A null filename has to go through bindNull, because bindString rejects null.
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
        stmt.bindLong(4, value.date);
        stmt.bindLong(5, value.is_upload);
      }
    };
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      protected String createQuery() {
        // Deletes by primary key only, so the other fields of the passed Document play no part.
        return "DELETE FROM `table_document` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Document value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row with a matching id. The id is bound both as the new
        // value and as the WHERE key, so the key never changes. If no row has that id, nothing is
        // written.
        return "UPDATE OR ABORT `table_document` SET `id` = ?,`patient_id` = ?,`filename` = ?,`date` = ?,`is_upload` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Document value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.patient_id);
        if (value.filename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.filename);
        }
        stmt.bindLong(4, value.date);
        stmt.bindLong(5, value.is_upload);
        stmt.bindLong(6, value.id);
      }
    };
    // Compiled statements for the two bulk deletes are reused across calls. Each acquire has to be
    // paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_document";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithPatientID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_document WHERE patient_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Document file) {
    // This is Room's guard against a blocking call inside a suspending transaction.
    // setTransactionSuccessful must run before endTransaction, or the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocument.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Document file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDocument.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Document file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDocument.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteWithPatientID(final int patientID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithPatientID.acquire();
    int _argIndex = 1;
    // Deletes every document of that patient. Matching zero rows is not an error.
    _stmt.bindLong(_argIndex, patientID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithPatientID.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Document>> getDocuments(final int patientId) {
    final String _sql = "SELECT * FROM table_document WHERE patient_id=? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, patientId);
    // The query is bound once and reused on every rerun. The tracker watches table_document and
    // reruns call() while the LiveData is observed, outside a transaction (false).
    return __db.getInvalidationTracker().createLiveData(new String[]{"table_document"}, false, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
          // Sized from the row count; with no rows the result is an empty list, not null.
          final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Document _item;
            final int _tmpPatientId;
            _tmpPatientId = _cursor.getInt(_cursorIndexOfPatientId);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final int _tmpIs_upload;
            _tmpIs_upload = _cursor.getInt(_cursorIndexOfIsUpload);
            // The constructor takes no id, so id is set afterwards from the cursor.
            _item = new Document(_tmpPatientId,_tmpFilename,_tmpDate,_tmpIs_upload);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
