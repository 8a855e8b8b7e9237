/*
 * Mutable Boolean flag, off by default, that can be shared by reference.
 */
package com.cyvator.xpass.models.brand

class FlagHolder {
    var enabled: Boolean = false
}
