/*
 * Declares storage for favorite entities. It covers single and bulk saves, deletion by id, and
 * reads of all names or of names and entries for an id.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.FavoriteEntity
import io.reactivex.Maybe
import io.reactivex.Single

interface EntryDao {

    fun saveEntry(entry: FavoriteEntity)

    fun deleteEntry(id: String)

    fun getAllNames(): Single<List<String>>

    fun saveEntries(entries: List<FavoriteEntity>)

    fun observeEntry(id: String): Maybe<FavoriteEntity>

    fun getNamesFor(id: String): Single<List<String>>

    fun getEntriesFor(id: String): Single<List<FavoriteEntity>>
}
