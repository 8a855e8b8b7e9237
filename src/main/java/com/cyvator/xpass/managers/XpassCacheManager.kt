/*
 * Keeps session and app state in a Preferences DataStore named "XpassDataStore". The two promo
 * flags are stored as booleans, while the access token, current user, purchase, studios list and
 * last studio refresh date are stored as Gson JSON strings. Each getter switches to
 * Dispatchers.IO, takes one snapshot with data.first() and decodes its key. Each setter serializes
 * the value and writes it inside edit. updatedStatusBookings merges the cached user into a list of
 * classes.
 */
package com.cyvator.xpass.managers

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.cyvator.logic.SettingsSource
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassPurchaseModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.common.XpassUserModel
import com.cyvator.xpass.models.responses.XpassStudiosResponseModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class XpassCacheManager(private val context: Context): SettingsSource {

    /**
     * The getter below resolves this delegate against the context passed to the constructor, so
     * all reads and writes in this class go to the same file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "XpassDataStore")

    private val dataStore: DataStore<Preferences>
    get() = context.dataStore

    /**
     * Reads the DidShowPromo flag and returns false when it has never been written.
     */
    override suspend fun fetchStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                preferences[CacheKeys.didShowPromoKey]
            }.first() ?: false
        }
    }

    override suspend fun applyStatus(value: Boolean) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.didShowPromoKey] = value
            }
        }
    }

    /**
     * Returns true only for a non-empty decoded token. setAccessToken(null) stores the JSON text
     * "null", which decodes back to null, so this returns false after that call; a missing key
     * also yields null from Gson and gives false.
     */
    override suspend fun fetchDefault(): Boolean {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                val token =  Gson().fromJson(preferences[CacheKeys.accessTokenKey], String::class.java)
                if(token.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
            }.first()
        }
    }

    /**
     * This is a separate flag from DidShowPromo, kept under the ShouldShowPromo key, and it also
     * defaults to false.
     */
    suspend fun shouldShowPromo(): Boolean {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                return@map preferences[CacheKeys.shouldShowPromoKey]
            }.first() ?: false
        }
    }

    suspend fun setShouldShowPromo(value: Boolean) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.shouldShowPromoKey] = value
            }
        }
    }

    suspend fun accessToken(): String? {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                return@map Gson().fromJson(preferences[CacheKeys.accessTokenKey], String::class.java)
            }.first()
        }
    }

    /**
     * The token is stored JSON-encoded, so abc is saved with surrounding quotes; accessToken() and
     * fetchDefault() undo this with fromJson, and the stored value should be read through them.
     */
    suspend fun setAccessToken(token: String?) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.accessTokenKey] = Gson().toJson(token)
            }
        }
    }

    /**
     * Returns null when no user has been cached, because Gson returns null for a null input
     * string.
     */
    suspend fun user(): XpassUserModel? {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                return@map Gson().fromJson(preferences[CacheKeys.currentUserKey], XpassUserModel::class.java)
            }.first()
        }
    }

    suspend fun setUser(user: XpassUserModel?) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.currentUserKey] = Gson().toJson(user)
            }
        }
    }

    /**
     * Returns null when no purchase is stored, the same way user() does.
     */
    suspend fun purchase(): XpassPurchaseModel? {
        return withContext(Dispatchers.IO) {
            dataStore.data.map { preferences ->
                return@map Gson().fromJson(preferences[CacheKeys.purchaseKey], XpassPurchaseModel::class.java)
            }.first()
        }
    }


    suspend fun setPurchase(purchaseModel: XpassPurchaseModel?) {
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.purchaseKey] = Gson().toJson(purchaseModel)
            }
        }
    }

    /**
     * Returns an empty ArrayList when nothing is cached, so callers never receive null.
     */
    suspend fun studios(): MutableList<XpassStudioModel> {
        return withContext(Dispatchers.IO) {
            val studiosResponse = dataStore.data.map { preferences ->
                return@map Gson().fromJson(preferences[CacheKeys.studiosKey], XpassStudiosResponseModel::class.java)
            }.first()
            studiosResponse?.studios ?: arrayListOf()
        }
    }

    suspend fun setStudios(studiosArray: MutableList<XpassStudioModel>) {
        return withContext(Dispatchers.IO) {
            // The list is wrapped in XpassStudiosResponseModel so that studios() can parse it back with the
            // same shape.
            val studiosResponse = XpassStudiosResponseModel()
            studiosResponse.studios = studiosArray
            dataStore.edit { preferences ->
                preferences[CacheKeys.studiosKey] = Gson().toJson(studiosResponse)
            }
        }
    }
    /**
     * Changes the passed class objects in place and returns them. For a class with identifier 7
     * and a user favorite with identifier 7, the class takes that favorite's status. Every class
     * then gets updateFree(user). When no user is cached, the list is returned untouched. Only the
     * user() read runs on the IO dispatcher.
     */
    suspend fun updatedStatusBookings(classes: List<XpassClassModel>): List<XpassClassModel> {
        val user = user() ?: return classes;
        return classes.map { _class ->
            user.favoriteClasses.find { it.identifier == _class.identifier }?.let {
                _class.status = it.status
            }
            _class.updateFree(user)
            _class
        }
    }

    /**
     * Returns null until setLastStudioRefreshDate has run. The Date is read with the default Gson
     * instance that also wrote it.
     */
    suspend fun lastStudioRefreshDate():Date? {
        return withContext(Dispatchers.IO) {
           return@withContext dataStore.data.map { preferences ->
              return@map Gson().fromJson(preferences[CacheKeys.lastStudiosFetchKey], Date::class.java)
            }.first()
        }
    }

    suspend fun setLastStudioRefreshDate(date: Date){
        return withContext(Dispatchers.IO) {
            dataStore.edit { preferences ->
                preferences[CacheKeys.lastStudiosFetchKey] = Gson().toJson(date)
            }
        }
    }

    /**
     * These key names are the identifiers stored on disk. Renaming one leaves previously saved
     * values under the old name, and reads then fall back to the null or false defaults above. The
     * boolean and string key types must also match the type each key was stored with.
     */
    companion object CacheKeys {
        private val accessTokenKey = stringPreferencesKey("BackendAccessToken")
        private val userIdKey = stringPreferencesKey("BackendUserId")
        private val shouldShowPromoKey =  booleanPreferencesKey("ShouldShowPromo")
        private val launchedFromNotificationKey = stringPreferencesKey("DidLaunchFromNotification")
        private val lastFirebaseFetchKey = stringPreferencesKey("LastFetchFirebaseDate")
        private val lastStudiosFetchKey = stringPreferencesKey("LastFetchStudiosDate")
        private val currentUserKey = stringPreferencesKey("CurrentUser")
        private val studiosKey = stringPreferencesKey("Studios")
        private val purchaseKey = stringPreferencesKey("Purchase")
        private val didShowPromoKey = booleanPreferencesKey("DidShowPromo")
    }
}
