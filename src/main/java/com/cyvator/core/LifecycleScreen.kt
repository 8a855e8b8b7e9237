/*
 * Combines ConfirmListener and Refreshable into one type a screen can implement.
 */
package com.cyvator.core

interface LifecycleScreen : ConfirmListener, Refreshable
