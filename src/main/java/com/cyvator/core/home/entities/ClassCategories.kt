/*
 * Builds category options from the first data set's stats, then appends fixed "id_all" and
 * "id_others" entries.
 */
package com.cyvator.core.home.entities

fun StatChartDto.getClassCategories(): List<StatCategory> {
    val allStats = stats.firstOrNull()?.stats ?: listOf()
    val categories: MutableSet<StatCategory> = allStats.mapNotNull { it.category }.toMutableSet()
    categories.add(StatCategory("id_all", null))
    categories.add(StatCategory("id_others", null))
    // The set drops only exact duplicates; distinctBy keeps the earliest entry per id, so a data
    // category wins over a fixed one with the same id.
    return categories.distinctBy { it.id }.filter { !it.id.isNullOrEmpty() }.toList()
}
