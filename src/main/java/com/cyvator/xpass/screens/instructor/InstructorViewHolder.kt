/*
 * Fills one instructor row, loading the banner from model.image and the label from firstName. It
 * wires a tap on the root view to pass that same model to the listener. The views are looked up
 * once at construction, and bind can run many times as the row is reused.
 */
package com.cyvator.xpass.screens.instructor

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.loadImage
import com.cyvator.xpass.models.common.XpassInstructorModel

class InstructorViewHolder(view : View) : BaseViewHolder(view) {
    private val layoutRoot = view.findViewById<CommonView>(R.id.layoutRoot)
    private val bannerImage = view.findViewById<CommonImageView>(R.id.imgBanner)
    private val instructorLabel = view.findViewById<CommonLabel>(R.id.lblInstructor)

    fun bind(model : XpassInstructorModel, listener: InstructorClickListener) {
        bannerImage.loadImage(model.image)
        instructorLabel.text = model.firstName

        // Setting a new listener on each bind replaces the listener from the row's previous model,
        // so a reused row reports the model it now shows.
        layoutRoot.setOnClickListener(DebouncedClickListener(500L, scope) {
            listener.onInstructorClick(model)
        })
    }
}
