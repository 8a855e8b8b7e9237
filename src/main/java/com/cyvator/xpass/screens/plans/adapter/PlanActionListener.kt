/*
 * Callback contract through which plan list rows report buy and cancel taps.
 */
package com.cyvator.xpass.screens.plans.adapter

import com.cyvator.xpass.models.common.XpassPlansListModel

interface PlanActionListener {

    fun onBuy(item: XpassPlansListModel)

    fun onCancel(item: XpassPlansListModel)
}
