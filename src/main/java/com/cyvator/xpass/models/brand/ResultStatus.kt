/*
 * Two-valued outcome marker with no attached message or payload.
 */
package com.cyvator.xpass.models.brand

enum class ResultStatus {
    ERROR, SUCCESS
}
