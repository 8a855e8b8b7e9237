package com.cyvator.logic.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.factory.LocalDateAdapter
import org.joda.time.LocalDate

object GsonProvider {
    /**
     * Shared single instance; LocalDate fields are handled by LocalDateAdapter instead of
     * default reflection.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<LocalDate>() {}.type, LocalDateAdapter())
        .create()
}
