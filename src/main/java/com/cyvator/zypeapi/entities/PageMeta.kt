/*
 * Holds the paging metadata of list responses. Only current and pages are public, and previous and
 * next may be absent.
 */
package com.cyvator.zypeapi.entities

import com.google.gson.annotations.SerializedName

data class PageMeta(
  @SerializedName("current")
  val current: Int,
  @SerializedName("previous")
  private val previous: Int?,
  @SerializedName("next")
  private val next: Int?,
  @SerializedName("per_page")
  private val perPage: Int,
  @SerializedName("pages")
  val pages: Int
)
