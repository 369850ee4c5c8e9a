/*
 * Gives the app one object for reading and writing weights and users by forwarding each call
 * unchanged to the WeightDao or UserDao taken from the database. Queries come back as RxJava
 * types: Observable for lists that can emit again, Maybe for single user lookups, and Single for
 * user inserts. Weight inserts return their long directly, and updates and deletes return nothing.
 */
package com.alveren.weightcontrol.data.repository;

import com.alveren.weightcontrol.data.datasource.AppDatabase;
import com.alveren.weightcontrol.data.datasource.UserDao;
import com.alveren.weightcontrol.data.datasource.WeightDao;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class AppRepository implements BaseAppRepository {

    private WeightDao weightDao;
    private UserDao userDao;

    /**
     * Both DAOs are fetched once here, so the repository keeps the same DAO instances for its
     * whole life.
     */
    public AppRepository(AppDatabase database) {
        this.weightDao = database.weightDao();
        this.userDao = database.usersDao();
    }

    @Override
    public void delete(Weight weight) {
        weightDao.delete(weight);
    }

    @Override
    public void delete(List<Weight> weights) {
        weightDao.delete(weights);
    }

    @Override
    public void deleteByUser(String userName) {
        weightDao.deleteByUser(userName);
    }

    @Override
    public void deleteUser(User user) {
        // Only the user row is removed here; weight rows for that user are removed through
        // deleteByUser.
        userDao.deleteUser(user);
    }

    @Override
    public Observable<List<User>> getAllUsers() {
        return userDao.getAllUsers();
    }

    @Override
    public Observable<List<Weight>> getByUser(String userName) {
        return weightDao.getByUser(userName);
    }

    @Override
    public Maybe<User> getUserById(long id) {
        return userDao.getUserById(id);
    }

    @Override
    public Maybe<User> getUserByUserName(String userName) {
        return userDao.getUserByUserName(userName);
    }

    @Override
    public long insert(Weight weight) {
        return weightDao.insert(weight);
    }

    @Override
    public Single<Long> insertUser(User user) {
        return userDao.insertUser(user);
    }

    @Override
    public void update(Weight weight) {
        weightDao.update(weight);
    }

    @Override
    public void updateUser(User user) {
        userDao.updateUser(user);
    }

    @Override
    public void updateUserName(String oldUserName, String newUserName) {
        // Renaming goes through weightDao, rewriting the user name stored on weight rows; the user
        // record itself changes through updateUser.
        weightDao.updateUserName(oldUserName, newUserName);
    }
}
