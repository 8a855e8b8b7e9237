/*
 * Plain two-value mode switch with no attached data or behavior.
 */
package com.cyvator.xpass.models.brand

enum class PickerMode {
    DISPLAY,

    PICKER
}
