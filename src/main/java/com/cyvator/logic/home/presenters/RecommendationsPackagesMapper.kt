/*
 * Extracts the packages from a dashboard response and returns an empty list when packages is null,
 * so recommendations never receive null.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.entities.DashboardResponse
import com.cyvator.api.entities.ServicePackage
import io.reactivex.functions.Function

internal object RecommendationsPackagesMapper: Function<DashboardResponse, List<ServicePackage>> {
    override fun apply(it: DashboardResponse): List<ServicePackage> {
        return it.packages.orEmpty()
    }
}
