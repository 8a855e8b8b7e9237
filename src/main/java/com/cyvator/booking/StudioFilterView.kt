/*
 * Screen actions for the studio filter, on top of confirm and refresh.
 */
package com.cyvator.booking

import com.cyvator.core.ConfirmListener
import com.cyvator.core.Refreshable

interface StudioFilterView : ConfirmListener, Refreshable {

    fun onClearFilters()

    fun openFilterScreen()
}
