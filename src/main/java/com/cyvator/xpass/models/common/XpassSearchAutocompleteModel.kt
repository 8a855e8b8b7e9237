/*
 * Builds a sorted list of unique city and state suggestions from studios, keyed on a normalized
 * label.
 */
package com.cyvator.xpass.models.common

import com.cyvator.xpass.extensions.normalize

class XpassSearchAutocompleteModel(
    val city: String,
    val state: String
) {
    val label = "${city.normalize()}, ${state.normalize()}"

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only label, so two entries whose city and state normalize
        // alike count as one.
        return this === other || other is XpassSearchAutocompleteModel && other.label == label
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "XpassSearchAutocompleteModel(city=$city, state=$state)"
    }

    companion object {
        private class AutocompleteComparator : Comparator<XpassSearchAutocompleteModel> {
            override fun compare(o1: XpassSearchAutocompleteModel, o2: XpassSearchAutocompleteModel): Int {
                return compareValues(o1.label, o2.label)
            }
        }

        /**
         * distinct() keeps the first of each equal label, then the comparator orders the entries
         * by string comparison of label.
         */
        fun fromStudios(studios: List<XpassStudioModel>): List<XpassSearchAutocompleteModel> {
            return studios
                .map { XpassSearchAutocompleteModel(it.city, it.state) }
                .distinct()
                .sortedWith(AutocompleteComparator())
        }
    }
}
