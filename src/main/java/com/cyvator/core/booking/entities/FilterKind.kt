/*
 * Enumerates three filter kinds; FilterMappers builds FilterDto only for the instructor and class
 * kinds.
 */
package com.cyvator.core.booking.entities

enum class FilterKind {
    INSTRUCTOR, CLASS, TIME
}
