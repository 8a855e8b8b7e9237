package com.cyvator.logic.auth2

import com.cyvator.core.cache.VisitWithTimeZone
import io.reactivex.functions.Function

/**
 * Joins the per-month lists in the order toList collected them.
 */
internal object VisitsFlattener : Function<List<List<VisitWithTimeZone>>, List<VisitWithTimeZone>> {

  override fun apply(input: List<List<VisitWithTimeZone>>): List<VisitWithTimeZone> = input.flatten()

}
