/*
 * Pairs each warning case with its own fixed string key.
 */
package com.cyvator.logic.preferences

enum class FitnessWarning(val key: String) {
    LOGIN_OR_SIGNUP("la_fitness_warning_login_or_signup"),
    BOOK("la_fitness_warning_book"),
    PURCHASE("la_fitness_warning_purchase")
}
