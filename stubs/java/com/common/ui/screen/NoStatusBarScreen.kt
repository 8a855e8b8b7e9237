// Stands for the in-house marker interface com.common.ui.screen.NoStatusBarScreen (no published artifact):
// a screen that draws under no status bar of its own, so MvpFragment keeps the dark status bar style for it.
package com.common.ui.screen

interface NoStatusBarScreen
