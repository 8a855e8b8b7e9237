/*
 * Shows a title and message passed in through navigation arguments. When a nonzero trim length is
 * given, it also sets up the description view to collapse long text behind bold show-more and
 * show-less labels. Setup happens once, in onViewBound. The fragment is also the binding's click
 * listener, and every click it receives becomes a single Dismiss action posted to the view model.
 */
package com.cyvator.account

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyvator.cyclebar.R
import com.cyvator.core.account.NewFeaturesTutorialSheetContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment2
import com.cyvator.binding2.ExpandableTextBinding as SheetNewFeaturesTutorialBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class NewFeaturesTutorialSheet(viewModelFactory: ViewModelFactory<NewFeaturesTutorialSheetContract.ViewModel>) :
    MvpFragment2<NewFeaturesTutorialSheetContract.ViewState, NewFeaturesTutorialSheetContract.NewFeaturesTutorialSheetAction>(),
    View.OnClickListener {

    override val fragmentViewModel by viewModels<NewFeaturesTutorialSheetContract.ViewModel> { viewModelFactory }

    override val binding by FragmentBindingDelegate<SheetNewFeaturesTutorialBinding>(R.layout.sheet_new_features_tutorial)

    private val args by navArgs<NewFeaturesTutorialSheetArgs>()

    override fun onViewBound() {
        binding.apply {
            setTitle(args.title)
            setDescription(args.message)
            // A trim length of 0 skips the trim setup, so the description view keeps whatever trim
            // settings it already has. Any other value configures both labels before the length
            // itself is applied.
            val trimLength = args.trimLength
            if (trimLength != 0) {
                descriptionView.apply {
                    val trimExpandedText = SpannableStringBuilder()
                    trimExpandedText.apply {
                        // inSpans puts the bold span around only the text appended inside the
                        // block, so just the label string is bold.
                        inSpans(StyleSpan(Typeface.BOLD)) {
                            append(getString(R.string.tutorial_sheet_show_less))
                        }
                    }
                    // The builder is copied into an immutable SpannedString before being handed to
                    // the view, so the view gets a fixed snapshot of the label.
                    setTrimExpandedText(SpannedString(trimExpandedText))
                    val trimCollapsText = SpannableStringBuilder()
                    trimCollapsText.apply {
                        inSpans(StyleSpan(Typeface.BOLD)) {
                            append(getString(R.string.tutorial_sheet_show_more))
                        }
                    }
                    setTrimCollapsedText(SpannedString(trimCollapsText))
                    setTrimLength(trimLength)
                }
            }
            setClickListener(this@NewFeaturesTutorialSheet)
        }
    }

    override fun getTheme(): Int {
        return R.style.Widget_Xpo_TutorialSheet
    }

    /**
     * The clicked view is ignored, so every view the binding wires to this listener dismisses the
     * sheet.
     */
    override fun onClick(v: View?) {
        postViewEvent(NewFeaturesTutorialSheetContract.NewFeaturesTutorialSheetAction.Dismiss)
    }

}
