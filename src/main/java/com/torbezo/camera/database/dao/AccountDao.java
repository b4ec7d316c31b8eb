/*
 * Room access to table_accounts: single-row writes plus two queries that return LiveData, which
 * updates when the table changes.
 */
package com.torbezo.camera.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torbezo.camera.database.entity.Account;

import java.util.List;

@Dao
public interface AccountDao {
    /**
     * An insert that conflicts with an existing row is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Account account);

    @Update
    void update(Account account);

    @Delete
    void delete(Account account);

    @Query("SELECT * FROM table_accounts")
    LiveData<List<Account>> getAllaccounts();

    /**
     * Returns a list; when no row matches, the list is empty.
     */
    @Query("SELECT * FROM table_accounts WHERE id = :id")
    LiveData<List<Account>> fetchAccountById(final int id);
}
