/*
 * Marks anything that can be asked to refresh on demand.
 */
package com.cyvator.core

interface Refreshable {
    fun refresh()
}
