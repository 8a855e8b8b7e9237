/*
 * Combines ConfirmListener and Refreshable into one type for the waiver screen's handler.
 */
package com.cyvator.waiver

import com.cyvator.core.ConfirmListener
import com.cyvator.core.Refreshable

interface HealthCheckWaiverView : ConfirmListener, Refreshable
