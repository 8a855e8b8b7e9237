/*
 * A plain enum of four values naming loading, error, data and empty states.
 */
package com.cyvator.core.mvp

enum class LoadState {
    LOADING,
    ERROR,
    DATA,
    EMPTY
}
