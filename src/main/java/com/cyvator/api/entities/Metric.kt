/*
 * Lists metric kinds as bare constants, and Gson matches JSON values to the constant names.
 */
package com.cyvator.api.entities

public enum class Metric {

    POWER,

    RANK,

    PACE_AVG,

    PACE_BEST,

    DISTANCE,

    ATTENDANCE,

    CALORIES,

    RPM,

    WATTS,

    IQ_POINTS,

    HEART_RATE,

    MAX_HEART_RATE,

    HEART_RATE_PERCENT,

    DURATION
}
