/*
 * Holds class category summaries under "class_categories"; the list may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

data class ClassCategoriesResponse(
    @SerializedName("class_categories")
    val classCategories: List<ClassCategorySummary>?
)
