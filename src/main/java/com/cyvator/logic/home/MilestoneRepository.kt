/*
 * Builds the milestone list for the current brand. Each threshold becomes a Milestone indexed by
 * its position, and every Milestone in the list shares one progress value. For Row House that
 * value is the rowing summary distance, and every other brand uses the session's attendance count,
 * already wrapped in a Single.
 */
package com.cyvator.logic.home

import com.cyvator.api.brand.Brand
import com.cyvator.core.home.entities.Milestone
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.Single

class MilestoneRepository(
        private val brandService: ClassRepository,
        private val authService: AuthService,
        private val userService: UserRepository
) {

    fun loadMilestones(): Single<List<Milestone>> {
        // The session is read at call time, even for Row House, which does not use it.
        val session = authService.sessionOrThrow
        return when(brandService.getBrand()){
            Brand.ROW_HOUSE -> userService.getRowingStats()
                    .map({ rowingPerformance ->
                        val firstPlace = rowingPerformance.summaryStats?.distance ?: -1
                        milestoneThresholds().mapIndexed({ i, value -> Milestone(i, firstPlace, value) })
                    })
            else -> {
                val firstPlace = session.attendanceCount
                // For example, with VERUS and an attendance of 60, the first Milestone is (0, 60,
                // 1).
                val milestones = milestoneThresholds().mapIndexed({ i, value -> Milestone(i,firstPlace,value) })
                Single.just(milestones)
            }
        }
    }

    /**
     * Brands that are not listed get 100, 250 and 500, the same list as AKT.
     */
    private fun milestoneThresholds() = when(brandService.getBrand()){
        Brand.AKT -> listOf(100, 250, 500)
        Brand.RPM -> listOf(12, 100, 250, 500, 750, 1000, 1500)
        Brand.VERUS -> listOf(1, 6, 50, 100, 250, 500)
        Brand.VOLT, Brand.STRIDE -> listOf(1, 50, 100, 250, 500, 1000)
        Brand.CYCLE_BAR -> listOf(100, 250, 500, 750, 1000)
        Brand.TEST_BRAND -> listOf(10, 25, 50, 100, 250, 500, 1000)
        Brand.PILATES_SCULPT -> listOf(50, 100, 250, 500, 750, 1000, 1250, 1500)
        // The thresholds are scaled by 1000 to compare against distance, so 50 becomes 50000.
        Brand.ROW_HOUSE -> listOf(50, 250, 500, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 8000, 9000, 10000)
                .map({ it * 1000 })
        else -> listOf(100, 250, 500)
    }

}
