package com.cyvator.xpass.base

import androidx.lifecycle.ViewModel

/**
 * Base ViewModel class for all Xpass ViewModels
 */
open class BaseViewModel2: ViewModel() {}
