/*
 * Declares the studio screen's view callbacks for map, website, location, title, phone and
 * loading, on top of Refreshable.
 */
package com.cyvator.studio

import com.cyvator.core.Refreshable

interface StudioView: Refreshable {
    fun onOpenMapClicked()
    fun onWebsiteClicked()
    fun onLocationSelected(lat: Double, lng: Double)
    fun showTitle(title: String)
    fun showPhone(phone: String)
    fun hideLoading()
}
