/*
 * Room access to the Weight table, whose rows are tied to a user by the userName column. Writes
 * run synchronously on the calling thread, while getByUser is an Observable that Room re-emits
 * whenever the table changes.
 */
package com.alveren.weightcontrol.data.datasource;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alveren.weightcontrol.data.model.Weight;

import io.reactivex.Observable;

import java.util.List;

@Dao
public interface WeightDao {

    /**
     * Returns the id the new row was given.
     */
    @Insert
    long insert(Weight weight);

    @Update
    void update(Weight weight);

    @Delete
    void delete(Weight weight);

    @Delete
    void delete(List<Weight> weights);

    @Query("DELETE FROM Weight WHERE userName = :userName")
    void deleteByUser(String userName);

    /**
     * Oldest first, so the last element is the latest weight.
     */
    @Query("SELECT * FROM Weight WHERE userName = :userName ORDER BY date")
    Observable<List<Weight>> getByUser(String userName);

    /**
     * Renaming a user needs this call, or getByUser under the new name finds none of the earlier
     * weights.
     */
    @Query("UPDATE Weight SET userName = :newUserName WHERE userName = :oldUserName")
    void updateUserName(String oldUserName, String newUserName);
}
