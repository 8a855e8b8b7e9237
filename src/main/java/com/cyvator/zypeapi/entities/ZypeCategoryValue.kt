/*
 * Holds one category assignment as Gson reads it. Every field is nullable, so any field may be
 * missing.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class ZypeCategoryValue(
  @SerializedName("category_id")
  val categoryId: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("value")
  val value: List<String>?
)
