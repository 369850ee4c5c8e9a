/*
 * Room database over the Weight and User tables that stores dates through RoomDateConverter and
 * hands out one DAO per table. With exportSchema false, no schema file is written.
 */
package com.alveren.weightcontrol.data.datasource;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.RoomDateConverter;

@Database(entities = {Weight.class, User.class}, version = 1, exportSchema = false)
@TypeConverters(RoomDateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract WeightDao weightDao();

    public abstract UserDao usersDao();
}
