/*
 * An input filter that strips every character outside the accepted set from the text being
 * entered.
 */
package com.cyvator.validation

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Filter that only allows certain characters, rejects all others.
 */
class CharacterFilter(private val acceptableChars: String) : InputFilter {

    /**
     * This only ever holds true, and a missing key (null) means the character is rejected.
     */
    private val allowedChars: MutableMap<Char, Boolean?> = mutableMapOf()

    init {
        for (char in acceptableChars) {
            allowedChars[char] = true
        }
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        if(source is SpannableStringBuilder) {
            // Walks backwards so that deleting a character does not shift the indices still to be
            // visited.
            for(index in end-1 downTo start) {
                val char = source[index]
                if(allowedChars[char] == null || !allowedChars[char]!!) {
                    source.delete(index, index+1)
                }
            }
            return source
        } else {
            // Other sources are not modified; the allowed characters in start..end are copied, so
            // with only digits accepted, "a1b2" becomes "12".
            val sb = StringBuilder()
            for(index in start until end) {
                val char = source!![index]
                if(allowedChars[char] != null && allowedChars[char]!!) { // Acceptable char
                    sb.append(char)
                }
            }
            return sb.toString()
        }
    }
}
