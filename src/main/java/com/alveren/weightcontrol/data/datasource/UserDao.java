/*
 * Room access to the User table. insertUser reports the new row id through a Single. The
 * single-row lookups return a Maybe that completes empty when no row matches, and getAllUsers
 * returns an Observable that Room re-emits whenever the User table changes.
 */
package com.alveren.weightcontrol.data.datasource;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alveren.weightcontrol.data.model.User;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * Emits the id the new row was given.
     */
    @Insert
    Single<Long> insertUser(User user);

    @Update
    void updateUser(User user);

    @Delete
    void deleteUser(User user);

    @Query("SELECT * FROM User")
    Observable<List<User>> getAllUsers();

    @Query("SELECT * FROM User WHERE id = :id")
    Maybe<User> getUserById(long id);

    @Query("SELECT * FROM User WHERE userName = :userName")
    Maybe<User> getUserByUserName(String userName);
}
