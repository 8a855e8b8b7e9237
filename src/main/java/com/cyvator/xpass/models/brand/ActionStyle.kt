/*
 * Plain enum of two action presentation styles with no attached data.
 */
package com.cyvator.xpass.models.brand

enum class ActionStyle {
    BOOK,
    PLAIN
}
