/*
 * Merges the WeightDao and UserDao contracts into one repository interface without adding methods.
 */
package com.alveren.weightcontrol.data.repository;

import com.alveren.weightcontrol.data.datasource.UserDao;
import com.alveren.weightcontrol.data.datasource.WeightDao;

public interface BaseAppRepository extends WeightDao, UserDao{
}
