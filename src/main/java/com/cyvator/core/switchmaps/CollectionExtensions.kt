/*
 * Helpers that build a new list or map in one pass over the receiver and never mutate it,
 * replacing, transforming, filtering or dropping entries chosen by a key, a predicate or a null
 * value.
 */
package com.cyvator.core.switchmaps

import java.util.LinkedHashMap

internal fun <K, V> Map<K, V?>.filterNulls(): Map<K, V> {
    // The LinkedHashMap keeps the receiver's iteration order and drops null values, so {a=1,
    // b=null, c=3} becomes {a=1, c=3}.
    val result: MutableMap<K, V> = LinkedHashMap()
    for (entry in this) {
        val value = entry.value
        if (value != null) {
            result[entry.key] = value
        }
    }
    return result
}

inline fun <T> List<T>.updateItem(predicate: (T) -> Boolean, transform: (T) -> T): List<T> = map { if (predicate(it)) transform(it) else it }

inline fun <T> List<T>.replace(new: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) new else it }

inline fun <K, V> Map<K, V>.update(key: K, transform: (V) -> V): Map<K, V> {
    val list: MutableMap<K, V> = mutableMapOf()
    // Every entry is copied in order and transform runs only for the matching key, so an absent
    // key yields a map equal in content to the receiver.
    forEach { list[it.key] = if (it.key == key) transform(it.value) else it.value }
    return list
}

/**
 * A new list without [item] and without every element the predicate matches.
 */
fun <T> List<T>.removeMatching(item: T, predicate: (T) -> Boolean): List<T> = filterNot { it == item || predicate(it) }
