/*
 * Keeps a map of booking transitions keyed by class id and uses it to re-derive the booked or
 * checked-in status of schedule items, class wrappers and session lists. Callers feed transitions
 * in with updateStates or wipe them with clearStates. The three apply methods only read the map.
 * Each returns new items instead of changing its input, and any status other than BOOKED and
 * CHECK_IN passes through unchanged.
 */
package com.cyvator.logic.booking

import com.cyvator.core.booking.BookingTransitionTypes.BookingTransitionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.updateStatus

class BookingStateTracker {
    /**
     * Lookups use classDetails.clubreadyId, clubreadyId or id depending on the item type, so all
     * three share one key space.
     */
    private val states = mutableMapOf<String, BookingTransitionType>()

    fun updateStates(newStates: Map<String, BookingTransitionType>) {
        // Merges the maps: an id already present takes the new transition, and ids absent from
        // newStates keep their old entry.
        states += newStates
    }

    fun clearStates() {
        states.clear()
    }

    /**
     * Null input gives null. A BOOKED item becomes CHECK_IN only when its recorded transition is
     * ENTER.
     */
    fun applyStates(scheduleItems: List<ScheduleItem>?): List<ScheduleItem>? {
        return scheduleItems?.map {
            val status = when (it.status) {
                BookingStatus.BOOKED -> {
                    if (!it.studio.requireGeolocation) {
                        BookingStatus.CHECK_IN
                    }

                    // Example: a BOOKED class with no entry stays BOOKED; after
                    // updateStates(mapOf(id to ENTER)) it comes out as CHECK_IN.
                    if (states[it.classDetails.clubreadyId] == BookingTransitionType.ENTER) {
                        BookingStatus.CHECK_IN
                    } else {
                        BookingStatus.BOOKED
                    }
                }
                BookingStatus.CHECK_IN -> {
                    if (!it.studio.requireGeolocation) {
                        BookingStatus.CHECK_IN
                    }

                    // A CHECK_IN item with no entry falls back to BOOKED, so after clearStates
                    // every checked-in item reverts on the next apply; any transition other than
                    // EXIT keeps it checked in.
                    val currentState = states[it.classDetails.clubreadyId]
                    if (currentState == BookingTransitionType.EXIT || currentState == null) {
                        BookingStatus.BOOKED
                    } else {
                        BookingStatus.CHECK_IN
                    }
                }
                else -> it.status
            }
            // Only status differs from the original item.
            it.copy(status = status)
        }
    }

    /**
     * Same rules as applyStates, keyed by the wrapper's own clubreadyId.
     */
    fun applyWrapperStates(wrappers: List<ClassItemWrapper>?): List<ClassItemWrapper>? {
        return wrappers?.map {
            val status = when (it.status) {
                BookingStatus.BOOKED -> {
                    if (!it.studio.requireGeolocation) {
                        BookingStatus.CHECK_IN
                    }

                    if (states[it.clubreadyId] == BookingTransitionType.ENTER) {
                        BookingStatus.CHECK_IN
                    } else {
                        BookingStatus.BOOKED
                    }
                }
                BookingStatus.CHECK_IN -> {
                    if (!it.studio.requireGeolocation) {
                        BookingStatus.CHECK_IN
                    }

                    val currentState = states[it.clubreadyId]
                    if (currentState == BookingTransitionType.EXIT || currentState == null) {
                        BookingStatus.BOOKED
                    } else {
                        BookingStatus.CHECK_IN
                    }
                }
                else -> it.status
            }
            it.updateStatus(status)
        }
    }

    /**
     * Same rules for every list in the map; the time keys are kept, and an empty map gives an
     * empty map.
     */
    fun applySessionStates(sessions: Map<FilterDto.Time, List<SessionClassDto>>): Map<FilterDto.Time, List<SessionClassDto>> {
        return sessions.mapValues { (_, sessionClassDtos) ->
            sessionClassDtos.map {
                val status = when (it.status) {
                    BookingStatus.BOOKED -> {
                        if (!it.studio.requireGeolocation) {
                            BookingStatus.CHECK_IN
                        }

                        if (states[it.id] == BookingTransitionType.ENTER) {
                            BookingStatus.CHECK_IN
                        } else {
                            BookingStatus.BOOKED
                        }
                    }
                    BookingStatus.CHECK_IN -> {
                        if (!it.studio.requireGeolocation) {
                            BookingStatus.CHECK_IN
                        }

                        val currentState = states[it.id]
                        if (currentState == BookingTransitionType.EXIT || currentState == null) {
                            BookingStatus.BOOKED
                        } else {
                            BookingStatus.CHECK_IN
                        }
                    }
                    else -> it.status
                }
                it.copy(status = status)
            }
        }
    }
}
