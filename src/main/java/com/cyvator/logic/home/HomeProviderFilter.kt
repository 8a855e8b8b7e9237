package com.cyvator.logic.home

import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository

internal class HomeProviderFilter(
        private val authService: AuthService,
        private val brandService: ClassRepository,
        private val providers: Set<HomeViewModel2>)
{

    /**
     * A coming-soon studio uses the brand-independent layouts. Otherwise the current brand's
     * layouts apply. Signed-in users get member layouts and everyone else gets guest layouts.
     */
    fun getAllowedProviders(): List<HomeViewModel2> {
        val currentStudio = authService.currentStudio
        val allowedProviders = if (currentStudio!= null && currentStudio.comingSoon) {
            if(authService.isLoggedIn) HomeContract.ModuleLayouts.memberProviders() else HomeContract.ModuleLayouts.guestProviders()
        } else {
            if (authService.isLoggedIn) HomeContract.ModuleLayouts.memberProviders(brandService.getBrand()) else HomeContract.ModuleLayouts.guestProviders(brandService.getBrand())
        }
        return providers.filter { allowedProviders.contains(it.layoutId) }
    }

}
