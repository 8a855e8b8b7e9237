/*
 * Holds a points balance and free-class count parsed from a JSON string, and formats the balance
 * as a label such as 12 Points Left.
 */
package com.cyvator.xpass.models.common

import org.json.JSONObject

class XpassCreditsModel(
        var credits: Int = 0,
        var freeClasses: Int = 0,
        var unlimited: Boolean = false,
        var flagged: Boolean = false
) {

    fun describePointsLeft() = "${credits.toString()} Points Left"

    companion object XpassCreditsParser {

        fun parse(json: String): XpassCreditsModel {
            // Malformed JSON throws JSONException here.
            val objects = JSONObject(json)
            return XpassCreditsModel().apply {
                credits = objects.optInt("xpass_credits")
                freeClasses = objects.optInt("free_classes")
            }
        }
    }
}
