package com.cyvator.account.items

import android.view.View
import com.b.a.b_2

/**
 * Holder with no binding, since the guest goal layout has nothing to bind.
 */
class GuestGoalViewHolder(view: View): b_2(view)
