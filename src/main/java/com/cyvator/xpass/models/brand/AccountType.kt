/*
 * Plain enum of three account kinds with no attached data or behavior.
 */
package com.cyvator.xpass.models.brand

enum class AccountType {
    FREE, STUDIO, USER
}
