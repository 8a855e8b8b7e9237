/*
 * Concatenates per-month visit lists into one list, keeping the order in which the lists arrive.
 */
package com.cyvator.logic.auth2

import com.cyvator.core.cache.VisitDto
import io.reactivex.functions.Function

internal object VisitsFlattener : Function<List<List<VisitDto>>, List<VisitDto>> {

  override fun apply(input: List<List<VisitDto>>): List<VisitDto> = input.flatten()

}
