/*
 * Shows a fan icon and toggles a continuous spin on each click. Starting the spin creates an
 * infinite, linear ValueAnimator that turns the view one full rotation per second and writes
 * rotation on each frame. The next click cancels it, leaving the fan at whatever angle it had
 * reached, and detaching from the window cancels it as well.
 */
package com.cyvator.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.cyvator.cyclebar.R

class SpinningFanView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private var animator: ValueAnimator? = null

    init {
        setImageResource(R.drawable.ic_fan)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setOnClickListener {
            when {
                animator?.isRunning == true -> animator?.cancel()
                else -> {
                    // A new animator starts from the current angle, so a fan stopped at 90
                    // animates from 90 to 450 and resumes without jumping.
                    animator = ValueAnimator.ofFloat(rotation, rotation + 360)
                    animator?.apply {
                        repeatCount = ValueAnimator.INFINITE
                        duration = 1000
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            rotation = it.animatedValue as Float
                        }
                    }
                    animator?.start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listener from setting rotation on a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
