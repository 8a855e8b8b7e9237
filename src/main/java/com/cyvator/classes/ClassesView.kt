/*
 * Contract for a refreshable screen that reacts to its action button and to retry requests.
 */
package com.cyvator.classes

import com.cyvator.core.Refreshable

interface ClassesView : Refreshable {
  fun onActionButtonClick()
  fun retry()
}
