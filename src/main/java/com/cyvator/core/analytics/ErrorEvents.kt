/*
 * Error analytics event that reports the referring screen and the numeric error code under fixed
 * keys.
 */
package com.cyvator.core.analytics

interface ErrorEvents {

  data class ApiError(private val referringScreen : String, private val errorCode : Int) : AnalyticsEvent("error") {
    override fun getParameters() = mapOf("referring screen" to referringScreen, "error code" to errorCode)
  }

}
