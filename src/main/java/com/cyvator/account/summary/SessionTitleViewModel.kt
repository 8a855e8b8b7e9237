/*
 * Builds a session's title and subtitle from the stats passed at construction. Nothing here
 * notifies, so bindings only ever see that data.
 */
package com.cyvator.account.summary

import androidx.databinding.BaseObservable
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage

class SessionTitleViewModel(data: PerformanceStatsDto) : BaseObservable() {

    private var sessionStats: PerformanceStatsDto = data

    val title: ValidationMessage
        get() {
            val className = sessionStats.className
            return when {
                // A null or empty class name falls back to the brand name and visit title
                // resources, joined by a space through ValidationMessage.format.
                className.isNullOrEmpty() -> {
                    return ValidationMessage.format("%s %s", *
                            arrayOf<ValidationMessage>(ValidationMessage.Res(R.string.brand_name),
                                    ValidationMessage.Res(R.string.visit_title_text)))
                }
                else -> ValidationMessage.Str(className)
            }
        }

    val subtitle: String
        get() {
            val builder = StringBuilder()
            // Instructor and studio each add their value and a bullet separator, e.g. instructor
            // "A" with no studio gives "A • ".
            sessionStats.instructor?.let {
                builder.append("$it \u2022 ")
            }
            sessionStats.studio?.let {
                builder.append("$it \u2022 ")
            }
            // In Joda a doubled quote is a literal apostrophe, so the text shows the month
            // abbreviation, the day, an apostrophe and a two-digit year. With no date, the text
            // ends with any separator added above.
            builder.append(sessionStats.lastSessionStartsAt?.toString("MMM d ''YY") ?: "")
            return builder.toString()
        }
}
