/*
 * An immutable x/y pair that ChartMarkerView reports to its listener.
 */
package com.cyvator.account.chart

data class Coordinates(val x: Float, val y: Float)
