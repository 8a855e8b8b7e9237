/*
 * Maps custom XML attributes onto views so layouts can configure app bars, toolbars, drawables,
 * insets, styles, margins and text declaratively. Data binding calls each adapter with the current
 * attribute values whenever a bound expression changes, so each adapter rebuilds the view state
 * from its arguments. Two adapters also attach AppBarLayout offset listeners, which then update
 * the collapsing title on every scroll without further binding calls.
 */
package com.cyvator.binding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.Nullable
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.cyvator.cyclebar.R
import com.cyvator.extensions.applyWindowInsets
import com.cyvator.extensions.setStyle
import com.cyvator.extensions.getColorCompat
import com.cyvator.validation.ValidationMessage
import com.cyvator.widget.ShapedButton

/**
 * Common binding adapters.
 */
class BindingAdapters {
    /**
     * When isTitleCollapsed is false, a CollapseStateListener enables the CollapsingToolbarLayout
     * title only once the offset reaches totalScrollRange. ListenerUtil keeps the current listener
     * in the view tag R.id.offset_changed_listener and returns the previous one, so rebinding
     * swaps listeners instead of stacking them; with true, the old listener is removed and none is
     * added.
     */
    @BindingAdapter(value = ["isTitleCollapsed"])
    fun AppBarLayout.setTitleVisibleExpanded(isTitleCollapsed: Boolean) {
        // Replace the previously tracked offset listener, attaching a new one only when needed.
        var listener: AppBarLayout.OnOffsetChangedListener? = null
        if (!isTitleCollapsed) {
            listener = CollapseStateListener(this)
        }
        val prevListener = ListenerUtil.trackListener(this, listener, R.id.offset_changed_listener)
        if (prevListener != null) this.removeOnOffsetChangedListener(prevListener)
        if (listener != null) this.addOnOffsetChangedListener(listener)
    }

    /**
     * Binds android:onClick to the Toolbar's navigation icon, not to clicks on the toolbar itself.
     */
    @BindingAdapter(value = ["android:onClick"], requireAll = false)
    fun Toolbar.setNavigationClickListener(listener: View.OnClickListener) {
        this.setNavigationOnClickListener(listener)
    }

    @BindingAdapter(
            value = ["android:drawableLeft", "android:drawableTop", "android:drawableRight", "android:drawableBottom", "drawableColorAttr"],
            requireAll = false
    )
    fun TextView.setCompoundDrawable(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?, @AttrRes drawableColorAttr: Int?) {
        // Tint is applied only when drawableColorAttr is given; SRC_IN replaces every opaque pixel
        // with the resolved color while keeping the drawable's alpha, and the safe call skips null
        // sides.
        if (drawableColorAttr != null) {
            val color = context.getColorCompat(drawableColorAttr)
            listOf(left, top, right, bottom).forEach {
                it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
        // Each drawable is sized to its intrinsic bounds; a null argument leaves that side empty.
        this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    @BindingAdapter(
            value = ["android:addInsets",
                "android:addBottomInsets"]
    )
    /**
     * addInsets sets all four sides at once; addBottomInsets is forwarded only as the endExtra
     * flag of the five-flag overload below.
     */
    fun View.setAddInsets(addAll: Boolean, addBottom: Boolean) {
        setAddInsets(
                addStart = addAll,
                addTop = addAll,
                addEnd = addAll,
                addBottom = addAll,
                endExtra = addBottom
        )
    }

    @BindingAdapter(
            value = ["android:addInsetsStart",
                "android:addInsetsTop",
                "android:addInsetsEnd",
                "android:addInsetsBottom",
                "android:addInsetsBottomExtra"]
    )
    fun View.setAddInsets(
        addStart: Boolean,
        addTop: Boolean,
        addEnd: Boolean,
        addBottom: Boolean,
        endExtra: Boolean) {
        applyWindowInsets(addTop, addBottom, addEnd, addStart, endExtra)
    }

    @BindingAdapter(value = ["buttonStyle"])
    fun Button.setButtonStyle(@StyleRes styleId: Int) {
        // The smart cast picks the setStyle overload for MaterialButton or ShapedButton; any other
        // Button subclass is left unchanged.
        if (this is MaterialButton) {
            setStyle(styleId)
        } else if (this is ShapedButton) {
            setStyle(styleId)
        }
    }

    @BindingAdapter(value = ["cardStyle"])
    fun MaterialCardView.setCardStyle(@StyleRes cardStyle: Int) {
        this.setStyle(cardStyle)
    }

    @BindingAdapter(value = ["collapsingTitle"])
    fun CollapsingToolbarLayout.setCollapsingTitle(collapsingTitle: String?) {
        val ctl: CollapsingToolbarLayout = this
        // The cast runs before the null check and throws ClassCastException when the parent is not
        // an AppBarLayout; a null title leaves the views untouched.
        val appBarLayout = ctl.parent as AppBarLayout
        if (collapsingTitle != null) {
            val collapsedTitleView = ctl.findViewById<TextView>(R.id.collapsed_title)
            val collapsedSubTextView = ctl.findViewById<TextView>(R.id.collapsed_subtext)
            val resources = ctl.context.resources
            collapsedTitleView.text = collapsingTitle

            // Each call with a non-null title adds one more listener, which shows the collapsed
            // title only near full collapse.
            appBarLayout.addOnOffsetChangedListener(TitleVisibilityListener(
                collapsedSubTextView, 
                resources, 
                collapsedTitleView, 
                ctl, 
                collapsingTitle, 
                appBarLayout))
        }
    }

    @BindingAdapter(
            value = ["android:margin_start",
                "android:margin_top",
                "android:margin_end",
                "android:margin_bottom",
                "android:margin_horizontal",
                "android:margin_vertical"],
            requireAll = false
    )
    fun View.setLayoutMargins(
        @Nullable margin_start: Float?,
        @Nullable margin_top: Float?,
        @Nullable margin_end: Float?,
        @Nullable margin_bottom: Float?,
        @Nullable margin_horizontal: Float?,
        @Nullable margin_vertical: Float?) {
        // Throws unless the view's layout params are MarginLayoutParams, so the parent must use
        // margin-aware params.
        val params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Axis-wide values go first and single sides after, so a side wins: margin_horizontal=16
        // with margin_start=8 gives start 8 and end 16. Pixel floats are truncated by toInt, so
        // 12.7 becomes 12.
        margin_horizontal?.let { margin -> params.marginStart = margin.toInt().let { params.marginEnd = it; it } }
        margin_end?.let { margin -> params.marginEnd = margin.toInt() }
        margin_start?.let { margin -> params.marginStart = margin.toInt() }

        margin_vertical?.let { margin -> params.topMargin = margin.toInt().let { params.bottomMargin = it; it } }
        margin_top?.let { margin -> params.topMargin = margin.toInt() }
        margin_bottom?.let { margin -> params.bottomMargin = margin.toInt() }
        // Reassigning the params makes the view use the changed margins in the next layout pass.
        layoutParams = params
    }

    @BindingAdapter(value = ["textSpec"])
    fun setTextFromSpec(view: TextView, textSpec: ValidationMessage?) {
        // A null spec clears the text instead of leaving the previous message visible.
        view.text = textSpec?.resolve(view.resources) ?: ""
    }

    @BindingAdapter(
            value = ["invisible"]
    )
    fun View.setInvisible(invisible: Boolean) {
        // INVISIBLE keeps the view's layout space; false always sets VISIBLE, overriding an
        // earlier GONE.
        visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}
