/*
 * Binds the home screen's points balance header, a title showing the point count and a buy button.
 * The skeleton flag is passed to both the label and button text setters. Only a non-skeleton model
 * gets a click handler, which forwards taps to the BuyListener, debounced over 500 ms.
 */
package com.cyvator.xpass.screens.home

import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setTextOrEmpty
import com.cyvator.xpass.models.pointsbalance.XpassHomeDetailPointsBalanceAdapterModel

class PointsHeaderHolder(view: View) : BaseViewHolder(view) {

    private val titleLabel = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val buyButton = view.findViewById<Button>(R.id.btnBuy)

    fun bind(model: XpassHomeDetailPointsBalanceAdapterModel, listener: BuyListener) {
        val points = model.points
        val isSkeleton = model.isSkeleton

        titleLabel.run {
            // Background of 125 by 25 dp with the light grey colour, applied whether or not the
            // model is a skeleton.
            showBackground(125.dpToPxInt(), 25.dpToPxInt(), R.color.xpass_greyLight)
            // points fills the format argument of the points string.
            setText(isSkeleton, context.getString(R.string.xpass_home_point, points))
        }

        buyButton.run {
            setTextOrEmpty(isSkeleton, context.getString(R.string.buy))

            if (!isSkeleton) {
                // The debounced handler is built with the holder's own scope.
                setOnClickListener(DebouncedClickListener(500L, scope) {
                    listener.onBuyClicked()
                })
            }
        }
    }
}
