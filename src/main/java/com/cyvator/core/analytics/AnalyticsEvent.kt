/*
 * Base for analytics events: a fixed name plus parameters, null unless overridden.
 */
package com.cyvator.core.analytics

abstract class AnalyticsEvent(val eventName : String) {

  open fun getParameters(): Any? = null

}
