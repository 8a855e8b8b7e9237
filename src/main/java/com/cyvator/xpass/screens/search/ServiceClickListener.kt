/*
 * Receives the model of a service row whose availability button was tapped.
 */
package com.cyvator.xpass.screens.search

import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel

interface ServiceClickListener {
    fun onServiceClick(service: XpassServiceAvailabilityModel)
}
