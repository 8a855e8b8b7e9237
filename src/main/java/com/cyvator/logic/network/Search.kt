/*
 * Ranks lists for search in two ways. By keyword, each item is scored by the summed weights of its
 * text pairs that contain the keyword case-insensitively, and zero scores are dropped. By
 * location, items within 30 * 1609 of the point are kept, nearest first.
 */
package com.cyvator.logic.network

import com.cyvator.api.entities.StatPairsSource
import com.cyvator.core.entities.LatLng
import com.cyvator.core.switchmaps.removeWhiteSpaces

fun <T : StatPairsSource> List<T>.search(
    keyword: String,
    removeWhiteSpace: Boolean,
): List<T> =
    this.map { it to it.getPairs().fold(0) { acc, pair -> if(pair.first.run { if(removeWhiteSpace) removeWhiteSpaces() else this }.contains(keyword, true)) acc + pair.second else acc } }
    .filter { it.second > 0 }
    .sortedByDescending { it.second }
    .map { it.first }

fun <T> List<Pair<T, LatLng>>.searchByLocation(
    location: LatLng,
): List<T> =
    this.map { it.first to it.second.distanceTo(location) }
        .filter { it.second <= 30 * 1609 }
        .sortedBy { it.second }
        .map { it.first }
