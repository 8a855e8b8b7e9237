package com.cyvator.validation

/**
 * Function that tells whether a string's length is withing a certain range (min - max, inclusive)
 */
internal class LengthRange(private val min: Int, private val max: Int) : (String) -> Boolean {
    /**
     * Both ends are inclusive: with min 6 and max 9, lengths 6 through 9 pass.
     */
    override fun invoke(text: String): Boolean = text.length in min .. max
}
