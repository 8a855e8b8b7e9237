/*
 * Reads all studio filter entries and saves them as whole entities or as key lists.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.StudioFilterEntity
import io.reactivex.Single

interface PreferenceDao {

    fun getAllPreferences(): Single<List<StudioFilterEntity>>

    fun savePreference(preference: StudioFilterEntity)

    fun savePreferenceKeys(keys: List<String>)

}
