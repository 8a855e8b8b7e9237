package com.cyvator.api.entities

/**
 * Text parts with a weight each (e.g. a studio's name and address lines for search matching).
 */
interface StatPairsSource {
    fun getPairs(): List<Pair<String, Int>>
}
