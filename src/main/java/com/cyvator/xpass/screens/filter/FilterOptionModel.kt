/*
 * Wraps one filter option value with a mutable selection flag. Equality and the hash combine both
 * fields, so toggling isSelected changes how an instance compares and hashes.
 */
package com.cyvator.xpass.screens.filter

class FilterOptionModel(val state: Any, var isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOptionModel) return false

        return state == other.state && isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FilterOptionModel(state=$state, isSelected=$isSelected)"
    }
}
