/*
 * Combines dismissal listening and refresh into one type.
 */
package com.cyvator.core

interface RefreshableScreen: DismissListener, Refreshable
