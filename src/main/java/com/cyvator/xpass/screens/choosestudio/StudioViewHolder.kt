/*
 * Binds one studio entry to a list row: banner image, name, address and two buttons. Both buttons
 * hand the same model to the listener, so either tap means this studio was chosen. A recycled row
 * calls bind again, which replaces both click listeners with ones holding the new model.
 */
package com.cyvator.xpass.screens.choosestudio

import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonButton
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.extensions.nullToEmpty
import com.cyvator.xpass.models.common.XpassChooseStudioModel

class StudioViewHolder(view: View) : BaseViewHolder(view) {
    private val imageBanner: CommonImageView = view.findViewById(R.id.imgBanner)
    private val studioNameLabel: CommonLabel = view.findViewById(R.id.lblStudioName)
    private val studioAddressLabel: CommonLabel = view.findViewById(R.id.lblStudioAddress)
    private val selectButton: CommonButton = view.findViewById(R.id.btnSelect)
    private val signInButton: Button = view.findViewById(R.id.btnSignIn)

    fun bind(model: XpassChooseStudioModel, listener: StudioSelectListener) {
        val studio = model.studio
        imageBanner.loadImage(studio.bannerImageName)
        studioNameLabel.text = studio.name.nullToEmpty()
        studioAddressLabel.text = studio.formattedAddress.nullToEmpty()
        // The sign-in label is read from resources on every bind; the model does not supply it.
        val btnSign = signInButton.context.getString(R.string.xpass_btn_signin_txt)
        signInButton.text = btnSign.nullToEmpty()

        // Both buttons are debounced in the holder's coroutine scope
        signInButton.setOnClickListener(DebouncedClickListener(500L, scope) {
            listener.onStudioSelected(model) 
        })

        // Uses the same 500 value and scope as the sign-in button, so both buttons are throttled
        // alike.
        selectButton.setOnClickListener(DebouncedClickListener(500L, scope) { listener.onStudioSelected(model) })
    }
}
