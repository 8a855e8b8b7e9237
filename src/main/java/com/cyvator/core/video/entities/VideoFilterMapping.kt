/*
 * Builds filter DTOs from API category values, with every value starting unselected, and reads
 * back the selected values keyed by filter title.
 */
package com.cyvator.core.video.entities

import com.cyvator.zypeapi.entities.ZypeCategoryValue

internal fun ZypeCategoryValue.toVideoFilterDto(): VideoFilterDto {
    return VideoFilterDto(
        id = categoryId.orEmpty(),
        title = title.orEmpty(),
        values = value.orEmpty().map { valueTitle ->
            VideoFilterValueDto(
                parentId = categoryId.orEmpty(),
                title = valueTitle,
                isSelected = false
            )
        }
    )
}

internal fun VideoFilterDto.isInstructor(): Boolean {
    return title.contains("instructor", ignoreCase = true)
}

/**
 * Maps each filter title to its selected value titles, or to an empty list when none are selected;
 * Focus with Core selected gives Focus to [Core]. When titles repeat, the last filter wins.
 */
internal fun List<VideoFilterDto>.getSelectedFiltersMap(): Map<String, List<String>> {
    return associateBy { it.title }.map { (title, filter) ->
        title to filter.values
            .filter { it.isSelected }
            .map { it.title }
    }.toMap()
}
