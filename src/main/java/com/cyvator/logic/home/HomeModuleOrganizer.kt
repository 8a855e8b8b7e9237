package com.cyvator.logic.home

import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState

internal class HomeModuleOrganizer {

    /**
     * Sorts by position. Disabled optional modules go to index 1 (index 0 while the list is empty), so each later one lands ahead of
     * the earlier ones. Enabled but dismissed modules are dropped.
     */
    fun orderItems(items: List<HomeContract.HomeContent>): List<HomeContract.HomeContent> {
        return ArrayList<HomeContract.HomeContent>().apply {
            items.sortedWith(ModulePositionComparator())
                    .forEach {
                        if (it is HomeContract.HomeContent.Optional) {
                            if (!it.isEnabled) {
                                add(minOf(1, size), it)
                            } else if (!it.isDismissed) {
                                add(it)
                            }
                        } else {
                            add(it)
                        }
                    }
        }
    }

    /**
     * Null entries and modules in the EMPTY state are removed.
     */
    fun nonEmptyModules(modules: Map<Int, HomeContract.HomeContent>) = modules.values.filterNotNull().filter { it.state != LoadState.EMPTY }

    internal class ModulePositionComparator<T : HomeContract.HomeContent> : Comparator<T> {

        override fun compare(d: T, d1: T): Int {
            return compareValues(d.position, d1.position)
        }
    }
}
