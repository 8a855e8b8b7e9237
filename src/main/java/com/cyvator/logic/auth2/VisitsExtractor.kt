/*
 * Reads the visit list out of a stored VisitsPages record so a cached month is emitted as a plain
 * list.
 */
package com.cyvator.logic.auth2

import com.cyvator.core.cache.VisitDto
import com.cyvator.core.cache.VisitsPages
import io.reactivex.functions.Function

internal object VisitsExtractor : Function<VisitsPages, List<VisitDto>> {

  override fun apply(input: VisitsPages): List<VisitDto> = input.visits

}
