/*
 * Joins the confirm and refresh callbacks into one screen contract.
 */
package com.cyvator.auth

import com.cyvator.core.ConfirmListener
import com.cyvator.core.Refreshable

interface AuthScreen : ConfirmListener, Refreshable
