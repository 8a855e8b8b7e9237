/*
 * Shows a reached milestone with a confetti animation and can turn it into a PNG image offered to
 * other apps through the share chooser. When the view is ready the fragment binds a
 * MilestoneViewModel for display and sends the navigation arguments to the view model, whose state
 * then supplies the milestone, its date and whether sharing is offered. Confirming sends
 * ShareAction, and a "share" DisplayScreen action carrying the milestone and a text starts
 * shareMilestone. That method renders an off-screen layout, writes it to the external cache on an
 * io thread, opens the share chooser on the main thread and then asks for the screen to close.
 */
package com.cyvator.account

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.cyvator.account.share.getUri
import com.cyvator.account.summary.MilestoneViewModel
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.core.ConfirmListener
import com.cyvator.core.account.MilestoneDetailContract
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.AccountCardBindingBase as FragmentMilestoneDetailBinding
import com.cyvator.binding2.ConfettiBinding as LayoutMilestoneAchievementBinding
import com.cyvator.extensions.createBitmap
import com.cyvator.extensions.getColorCompat
import com.cyvator.home.stats.getBadgeResId
import com.cyvator.home.stats.getMilestoneReachedText
import com.cyvator.home.stats.getTargetFormatted
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

/**
 * Presents a milestone achievement in the context of the accounts feature.
 */
class MilestoneDetailFragment(
  viewModelFactory: ViewModelFactory<MilestoneDetailContract.ViewModel>
) : MvpFragment<MilestoneDetailContract.MilestoneDetailState, MilestoneDetailContract.MilestoneDetailAction>(),
  ConfirmListener {
  override val viewModel: MilestoneDetailContract.ViewModel by viewModels { viewModelFactory }
  override val binding: FragmentMilestoneDetailBinding by FragmentBindingDelegate(R.layout.fragment_milestone_detail)
  /**
   * Holds the milestone, date and share-button visibility the layout reads; it gets its context in
   * onViewReady before it is bound.
   */
  private val achievementView = MilestoneViewModel()
  private val args by navArgs<MilestoneDetailFragmentArgs>()

  override fun onViewReady() {
    super.onViewReady()

    binding.apply {
      setAccountInfo(achievementView.apply {
        context = requireContext()
      })
      setPresenter(this@MilestoneDetailFragment)
      confettiView.playAnimation()
    }

    // Sent each time the view is ready, passing the milestone type, date and auto-trigger flag
    // from the navigation arguments to the view model.
    emitViewEvent(MilestoneDetailContract.MilestoneDetailAction.ShareMilestoneAction(
      args.milestoneType,
      args.date,
      args.isAutoTriggered
    ))
  }

  override fun onViewStateUpdate(state: MilestoneDetailContract.MilestoneDetailState) {
    super.onViewStateUpdate(state)

    binding.apply {
      achievementView.run {
        setMilestone(state.milestone)
        setDate(state.milestoneDate)
        visible = state.showShareButton
      }

      // When sharing is offered the toolbar's back icon becomes a close icon tinted with the
      // secondary color; nothing here restores the back icon if a later state turns sharing off.
      if (state.showShareButton) {
        appbar.toolbar.findViewById<ImageView>(R.id.back).run {
          setImageResource(R.drawable.ic_close)
          setColorFilter(requireContext().getColorCompat(R.color.colorSecondary))
        }
      }
    }
  }

  override fun onConfirm() {
    emitViewEvent(MilestoneDetailContract.MilestoneDetailAction.ShareAction)
  }

  override fun onNavigationAction(action: NavigationAction) {
    when (action) {
      is NavigationAction.DisplayScreen -> when (action.screenName) {
        "share" -> {
          // Only the "share" screen is handled here and super is skipped for it; its data must be
          // a Pair of a Milestone and a String, or the cast or later use fails.
          @Suppress("UNCHECKED_CAST")
          shareMilestone(action.data as Pair<Milestone, String>)
        }
        else -> super.onNavigationAction(action)
      }
      else -> super.onNavigationAction(action)
    }
  }

  /**
   * Presents options to a user to share a milestone achievement.
   */
  private fun shareMilestone(milestoneShare: Pair<Milestone, String>) {
    // Inflated with no parent, so the view is never shown and exists only to be drawn into a
    // bitmap.
    val view = layoutInflater.inflate(
      R.layout.layout_milestone_achievement,
      null, false
    )
    DataBindingUtil.bind<LayoutMilestoneAchievementBinding>(view)?.run {
      setTitle(milestoneShare.first.getMilestoneReachedText(requireContext()))
      setSubtitle(getString(
        R.string.milestone_share_message,
        milestoneShare.second,
        milestoneShare.first.getTargetFormatted(requireContext()),
        getString(R.string.brand_name)
      ))

      setConfettiCount(milestoneShare.first.getBadgeResId())
      // Applies the bound values now, so text and images are in place before the view is measured.
      executePendingBindings()
    }

    view.run {
      // UNSPECIFIED lets the view take the size its content asks for, and layout then places it at
      // the origin with that measured width and height so it has a size to draw at.
      measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      )

      layout(0, 0, measuredWidth, measuredHeight)
    }

    // Inflate view in to bitmap file on background thread & hook up share intent when complete
    Single.fromCallable {
      val bmp = view.createBitmap()

      // The same file name is used each time, so every share overwrites the previous image in the
      // external cache directory.
      val cachePath = File(requireActivity().externalCacheDir, "milestone.png")
      val stream = FileOutputStream(cachePath)

      try {
        // PNG is lossless, so the quality value 100 changes nothing; the finally block closes the
        // stream even when compress or flush throws.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
      } finally {
        stream.close()
      }
      cachePath
    }.subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally {
        // Runs after success and error alike, so the screen is asked to close whether or not the
        // chooser was shown.
        emitViewEvent(MilestoneDetailContract.MilestoneDetailAction.CloseAction)
      }
      .subscribe({
        val uri = it.getUri(requireContext())
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/png"
        // The chooser gets an empty title; failures in rendering, writing or building the URI are
        // only logged through Timber.
        startActivity(Intent.createChooser(shareIntent, ""))
      }, Timber::e)
  }
}
