/*
 * Supplies the Room database and a repository over it; getAppRepository needs the AppDatabase that
 * getAppDatabase returns, so the database must be built first.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

import androidx.room.Room;

import com.alveren.weightcontrol.data.datasource.AppDatabase;
import com.alveren.weightcontrol.data.repository.AppRepository;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;

public class AppDatabaseModule {

    AppDatabase getAppDatabase(Context context) {
        // "ChangeHistoryDao" is the database name; on a schema version change with no migration,
        // Room drops and recreates the tables, losing stored rows.
        return Room.databaseBuilder(context, AppDatabase.class, "ChangeHistoryDao")
                .fallbackToDestructiveMigration()
                .build();
    }

    BaseAppRepository getAppRepository(AppDatabase appDatabase) {
        return new AppRepository(appDatabase);
    }
}
