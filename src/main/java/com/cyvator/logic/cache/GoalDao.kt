/*
 * Stores user goals one at a time and reads them all back.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.UserGoal
import io.reactivex.Single

interface GoalDao {

    fun saveGoal(goal: UserGoal)

    fun getAllGoals(): Single<List<UserGoal>>

}
