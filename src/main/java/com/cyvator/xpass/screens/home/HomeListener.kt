package com.cyvator.xpass.screens.home

import com.cyvator.xpass.screens.studios.StudioListener

/**
 * What the pass home list reports: a tap on buy (points header) and on a studio (studios row).
 */
interface HomeListener : BuyListener, StudioListener
