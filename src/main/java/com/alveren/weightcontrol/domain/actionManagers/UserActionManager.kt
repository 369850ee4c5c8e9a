/*
 * Manages user records and which user id is current. Repository work runs on the io scheduler or
 * is delivered on the main thread, and the chosen id lives in a private SharedPreferences file
 * named after this class. Deleting or renaming a user also clears or moves that user's objective
 * and profile. Because those are keyed by CurrentUser, both operations switch CurrentUser while
 * they work. Both start the work and return before it finishes, with no result reported to the
 * caller.
 */
package com.alveren.weightcontrol.domain.actionManagers

import android.content.Context
import android.content.SharedPreferences

import com.alveren.weightcontrol.data.model.Objective
import com.alveren.weightcontrol.data.model.Profile
import com.alveren.weightcontrol.data.model.User
import com.alveren.weightcontrol.data.repository.BaseAppRepository
import com.alveren.weightcontrol.util.CurrentProfile
import com.alveren.weightcontrol.util.CurrentUser

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserActionManager (
    private val objectiveActionManager: ObjectiveActionManager,
    private val profileActionManager: ProfileActionManager,
    private val appRepository: BaseAppRepository,
    context: Context){

    private val settings: SharedPreferences =
        context.getSharedPreferences(UserActionManager::class.java.name, Context.MODE_PRIVATE)

    fun saveCurrentUserId(id: Long) = settings.edit().putLong("00007", id).apply()

    /**
     * Returns 0 when no id has been saved.
     */
    fun getCurrentUserId() : Long = settings.getLong("00007", 0)

    /**
     * Only delivery moves to the main thread; this method does not choose where the query itself
     * runs.
     */
    fun getUserById(userId: Long): Maybe<User> = appRepository.getUserById(userId).observeOn(AndroidSchedulers.mainThread())

    fun getAllUsers(): Observable<List<User>> = appRepository.getAllUsers().observeOn(AndroidSchedulers.mainThread())

    /**
     * Gives true when the lookup yields no user, so a name that is still free gives true.
     */
    fun isEmptyUserName(userName: String): Single<Boolean> = appRepository.getUserByUserName(userName).subscribeOn(Schedulers.io()).isEmpty

    fun isEmptyUserId(id: Long): Single<Boolean> = appRepository.getUserById(id).subscribeOn(Schedulers.io()).isEmpty

    fun insertUser(user: User): Single<Long> = appRepository.insertUser(user).subscribeOn(Schedulers.io())

    /**
     * The repository calls run first, in order, before the stored objective and profile are
     * cleared.
     */
    fun deleteUser(user: User) {
        Completable.fromAction {
            appRepository.deleteUser(user)
            appRepository.deleteByUser(user.userName)
            // The objective and profile keys follow CurrentUser, so it names the deleted user while
            // null is stored under them, and is given back afterwards.
            val currentUser = CurrentUser.user
            CurrentUser.user = user
            objectiveActionManager.saveObjective(null)
            profileActionManager.saveProfile(null)
            CurrentUser.user = currentUser
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun editUserName(user: User, newUserName: String) {
        Completable.fromAction {
            appRepository.updateUserName(user.userName, newUserName)

            // The objective and profile keys follow CurrentUser, so it names the renamed user while
            // they are read under the old name and saved under the new one; another current user
            // and the profile that loadProfile replaced are given back afterwards.
            val currentUser = CurrentUser.user
            val currentProfile = CurrentProfile.currentProfile
            // Taken before the rename, because renaming changes the very same user object.
            val isCurrentUser = currentUser == user
            CurrentUser.user = user
            val rewriteObjective: Objective? = objectiveActionManager.loadObjective()

            // This load also overwrites CurrentProfile, and gives a default profile when none is
            // stored; that default is then saved under the new name.
            val rewriteProfile: Profile? = profileActionManager.loadProfile()

            // The caller's object is changed in place, so it carries newUserName afterwards.
            user.apply {
                userName = newUserName
            }.also {
                appRepository.updateUser(it)
            }

            // Assigned again after userName changed, before the two saves below.
            CurrentUser.user = user

            objectiveActionManager.saveObjective(rewriteObjective)

            profileActionManager.saveProfile(rewriteProfile)

            // When the renamed user is the current one, CurrentUser stays on it and CurrentProfile
            // keeps the profile loaded above.
            if (!isCurrentUser) {
                CurrentUser.user = currentUser
                CurrentProfile.currentProfile = currentProfile
            }
        }.subscribeOn(Schedulers.io()).subscribe()
    }

}
