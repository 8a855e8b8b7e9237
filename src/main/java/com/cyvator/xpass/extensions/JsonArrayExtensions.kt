/*
 * Iterates a JSONArray lazily as JSONObjects. An element of another type throws ClassCastException
 * only when it is reached.
 */
package com.cyvator.xpass.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray.jsonObjectIterator() = (0 until length()).asSequence().map { get(it) as JSONObject }.iterator()
