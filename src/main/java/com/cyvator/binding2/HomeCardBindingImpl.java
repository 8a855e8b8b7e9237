/*
 * Binds a GoalViewModel and a MilestoneListener to the home goal card, using a long bitmask of
 * dirty flags to refresh only the views whose inputs changed. Setters and observable-property
 * callbacks from the goal each set their own bit and request a rebind. executeBindings then takes
 * the bits, reads only the goal getters those bits cover and pushes the results into the views and
 * the included error/retry binding. Bit 0x20000 marks a full invalidation and is in every mask, so
 * the first pass binds everything, including both click listeners.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.home.callbacks.MilestoneListener;
import com.cyvator.home.cards.GoalViewModel;
import com.cyvator.ui.clicks.PositionClickListener;

public class HomeCardBindingImpl extends HomeCardBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes one included layout: the view at binding index 1 (container) hosts
     * item_error_retry, whose binding lands at index 15 of the 16-slot array that mapBindings
     * fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            1
            , new String[] {"item_error_retry"}
            , new int[] {15}
            , new int[] {R.layout.item_error_retry});
        // No view is looked up by id alone; every mapped view comes from the binding array by
        // index.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Shimmer view shown only while the goal state is LOADING; it is read from array index 13 and
     * also takes the full-width margin.
     */
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView1;
    private final android.widget.LinearLayout mboundView14;
    /**
     * Binding of the included error/retry layout; it receives the goal's state, error message,
     * count and the listener, and is invalidated and executed together with this binding.
     */
    private final ErrorRetryBinding4 mboundView151;
    /**
     * Text view that shows the goal's progress text, colored by whether the goal is unset.
     */
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-invalidation bit 0x20000.
     */
    private long mDirtyFlags = -1;
    /**
     * Click listeners for the edit button (id 1) and the retry button (id 2); each is created once
     * and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array with the views and the
     * included binding, which the private constructor then unpacks by index.
     */
    public HomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 matches the single observable registration, the goal under local
     * field 0.
     */
    private HomeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            );
        // Fails early when no binding component is supplied, since executeBindings reaches the app
        // adapters through mBindingComponent for every margin update.
        ensureBindingComponentIsNotNull(com.cyvator.binding.BindingAdapters.class);
        this.editButton.setTag(null);
        this.retryButton.setTag(null);
        this.topBarrier.setTag(null);
        this.bottomBarrier.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        // Registers the included error/retry binding as a child of this one.
        this.mboundView151 = (ErrorRetryBinding4) bindings[15];
        setContainedBinding(this.mboundView151);
        this.mboundView1 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[13];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.goalLabel.setTag(null);
        this.itemList.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // Marks everything dirty so the first executeBindings binds every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x20000 alone is enough because every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x20000L;
        }
        // The included binding is invalidated too, so a full refresh also reaches its views.
        mboundView151.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because only
        // executeBindings flushes it.
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(MilestoneListener Summary) {
        this.summary = Summary;
        synchronized(this) {
            // Bit 0x2 lies outside the goal-reading mask 0x3fffd, so a listener change alone only
            // re-runs setPresenter on the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setGoal(GoalViewModel Goal) {
        // Re-registers the observer under local field 0, so property changes on the new goal reach
        // onFieldChange and the previous goal stops reporting.
        updateRegistration(0, Goal);
        this.goal = Goal;
        synchronized(this) {
            // Bit 0x1 is part of every goal-dependent mask, so replacing the goal re-reads all its
            // getters on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the goal, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGoal((GoalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each goal property id this card uses to one dirty bit and returns true so that a rebind
     * is scheduled. fieldId 0 means the whole object changed and sets the same bit as setGoal. Any
     * id not listed returns false and changes nothing.
     */
    private boolean onChangeGoal(GoalViewModel Goal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 336) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass works on one pair of values.
        com.cyvator.home.cards.GoalViewModel goal = this.goal;
        com.cyvator.home.callbacks.MilestoneListener summary = this.summary;
        // These defaults stand when goal is null: booleans false, numbers 0, strings and state
        // null, and the view blocks apply them as they are.
        boolean goalIsActive = false;
        java.lang.String goalProgressText = null;
        boolean goalIsVisible = false;
        boolean editButtonEnabled = false;
        float editButtonAlpha = 0.0F;
        int goalProgress = 0;
        boolean goalIsCompleted = false;
        boolean goalIsInProgress = false;
        int goalErrorMessageRes = 0;
        boolean goalIsSubtitleVisible = false;
        boolean goalHasItems = false;
        java.lang.String goalTitle = null;
        int progressTextColor = 0;
        java.lang.String editButtonText = null;
        Drawable goalIcon = null;
        float cardMargin = 0.0F;
        float titleTextMargin = 0.0F;
        float editButtonMargin = 0.0F;
        float retryButtonMargin = 0.0F;
        float iconMargin = 0.0F;
        float subtitleTextMargin = 0.0F;
        float shimmerMargin = 0.0F;
        float goalLabelMargin = 0.0F;
        float progressBarMargin = 0.0F;
        int goalCount = 0;
        LoadState goalState = null;
        boolean stateIsLoading = false;
        boolean stateIsData = false;
        int goalTarget = 0;
        java.lang.String goalBody = null;

        // 0x3fffd covers every goal bit plus full invalidation but not 0x2, so a change of the
        // listener alone skips every goal read.
        if ((dirtyFlags & 0x3fffdL) != 0) {

            if ((dirtyFlags & 0x20801L) != 0) {

                    // read goal.isActive()
                    goalIsActive = (goal != null) ? goal.isActive() : false;
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    // read goal.getProgressText()
                    goalProgressText = (goal != null) ? goal.getProgressText() : null;
            }
            // isVisible drives three outputs. For example, visible true gives enabled false and
            // alpha 0.5, and visible false gives enabled true and alpha 1.0.
            if ((dirtyFlags & 0x21001L) != 0) {

                    // read goal.isVisible()
                    goalIsVisible = (goal != null) ? goal.getVisible() : false;
                    // flag bits above 0x20000 are set here but never read
                    if((dirtyFlags & 0x21001L) != 0) {
                        if(goalIsVisible) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // read !goal.isVisible()
                    editButtonEnabled = !goalIsVisible;
                    // read goal.isVisible() ? 0.5f : 1.0f
                    editButtonAlpha = ((goalIsVisible) ? (0.5f) : (1.0f));
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    // read goal.getProgress()
                    goalProgress = (goal != null) ? goal.getProgress() : 0;
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    // read goal.isCompleted()
                    goalIsCompleted = (goal != null) ? goal.isCompleted() : false;
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    // read goal.isInProgress()
                    goalIsInProgress = (goal != null) ? goal.isInProgress() : false;
            }
            // 0x20001 has no property bit of its own, so the error message is re-read only when
            // the goal is replaced or everything is invalidated.
            if ((dirtyFlags & 0x20001L) != 0) {

                    // read goal.getErrorMessage()
                    goalErrorMessageRes = (goal != null) ? goal.getErrorMessage() : 0;
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    // read goal.getHasCountdown()
                    goalIsSubtitleVisible = (goal != null) ? goal.getHasCountdown() : false;
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    // read goal.getHasItems()
                    goalHasItems = (goal != null) ? goal.getHasItems() : false;
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    // read goal.getTitle()
                    goalTitle = (goal != null) ? goal.getTitle() : null;
            }
            // One flag chooses three resources. An unset goal gets colorPrimary progress text, the
            // update-your-goal button label and the selected shield icon; otherwise the card uses
            // the disabled color, the placeholder title and the unselected shield.
            if ((dirtyFlags & 0x20021L) != 0) {

                    // read goal.isGoalUnset()
                    boolean goalIsGoalUnset = (goal != null) ? goal.isGoalUnset() : false;
                    if((dirtyFlags & 0x20021L) != 0) {
                        if(goalIsGoalUnset) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    progressTextColor = getColorFromResource(this.mboundView4, goalIsGoalUnset ? R.color.colorPrimary : R.color.color_disabled);
                    editButtonText = ((goalIsGoalUnset) ? (this.editButton.getResources().getString(R.string.button_title_update_your_goal)) : (this.editButton.getResources().getString(R.string.placeholder_home_goal_title)));
                    goalIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), goalIsGoalUnset ? R.drawable.ic_shield_selected : R.drawable.ic_shield_unselected);
            }
            // Full width (bit 0x4) switches every margin: the card goes from keyline_1 to zero,
            // and each other view goes from keyline_1 to space_xxlarge.
            if ((dirtyFlags & 0x20005L) != 0) {

                    // read goal.isFullWidth()
                    boolean goalIsFullWidth = (goal != null) ? goal.isFullWidth() : false;
                    if((dirtyFlags & 0x20005L) != 0) {
                        if(goalIsFullWidth) {
                                dirtyFlags |= 0x80000L | 0x200000L | 0x800000L | 0x20000000L | 0x80000000L
                                        | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L | 0x100000L | 0x400000L | 0x10000000L | 0x40000000L
                                        | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L;
                        }
                    }
                    cardMargin = ((goalIsFullWidth) ? ((this.card.getResources().getDimension(R.dimen.zero))) : ((this.card.getResources().getDimension(R.dimen.keyline_1))));
                    titleTextMargin = ((goalIsFullWidth) ? ((this.titleText.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.titleText.getResources().getDimension(R.dimen.keyline_1))));
                    editButtonMargin = ((goalIsFullWidth) ? ((this.editButton.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.editButton.getResources().getDimension(R.dimen.keyline_1))));
                    retryButtonMargin = ((goalIsFullWidth) ? ((this.retryButton.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.retryButton.getResources().getDimension(R.dimen.keyline_1))));
                    iconMargin = ((goalIsFullWidth) ? ((this.icon.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.icon.getResources().getDimension(R.dimen.keyline_1))));
                    subtitleTextMargin = ((goalIsFullWidth) ? ((this.subtitleText.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.subtitleText.getResources().getDimension(R.dimen.keyline_1))));
                    shimmerMargin = ((goalIsFullWidth) ? ((this.mboundView1.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.mboundView1.getResources().getDimension(R.dimen.keyline_1))));
                    goalLabelMargin = ((goalIsFullWidth) ? ((this.goalLabel.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.goalLabel.getResources().getDimension(R.dimen.keyline_1))));
                    progressBarMargin = ((goalIsFullWidth) ? ((this.progressBar.getResources().getDimension(R.dimen.space_xxlarge))) : ((this.progressBar.getResources().getDimension(R.dimen.keyline_1))));
            }
            if ((dirtyFlags & 0x30001L) != 0) {

                    // read goal.getCount()
                    goalCount = (goal != null) ? goal.getCount() : 0;
            }
            // A null goal or a null state makes both stateIsLoading and stateIsData false, which
            // hides the shimmer and the data views at once.
            if ((dirtyFlags & 0x20041L) != 0) {

                    // read goal.getState()
                    goalState = (goal != null) ? goal.getState() : null;
                    stateIsLoading = goalState == LoadState.LOADING;
                    stateIsData = goalState == LoadState.DATA;
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    // read goal.getTarget()
                    goalTarget = (goal != null) ? goal.getTarget() : 0;
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    // read goal.getBody()
                    goalBody = (goal != null) ? goal.getBody() : null;
            }
        }
        // Each view block runs only when its mask matches, and it uses the value computed above
        // under that same mask.
        if ((dirtyFlags & 0x21001L) != 0) {

            // setAlpha is skipped on SDK levels below 11.
            if (getBuildSdkInt() >= 11) {
                this.editButton.setAlpha(editButtonAlpha);
            }
            this.editButton.setEnabled(editButtonEnabled);
            this.mboundView14.setVisibility(ViewVisibility.toVisibility(goalIsVisible));
        }
        // Listeners are attached only on full invalidation; they need no later update because
        // onItemClick reads summary and goal at click time.
        if ((dirtyFlags & 0x20000L) != 0) {

                this.editButton.setOnClickListener(this.mCallback2);
                this.retryButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, editButtonText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, goalIcon);
            this.mboundView4.setTextColor(progressTextColor);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            // Edit button visibility follows isCompleted, while its enabled state and alpha follow
            // isVisible.
            this.editButton.setVisibility(ViewVisibility.toVisibility(goalIsCompleted));
        }
        // The icon and titleText pass their margin in different argument positions of
        // setLayoutMargins than the other views.
        if ((dirtyFlags & 0x20005L) != 0) {

            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.editButton, null, null, null, null, editButtonMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.retryButton, null, null, null, null, retryButtonMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.card, null, null, null, null, cardMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.icon, iconMargin, null, null, null, null, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.titleText, null, null, titleTextMargin, null, null, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.subtitleText, null, null, null, null, subtitleTextMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.mboundView1, null, null, null, null, shimmerMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.goalLabel, null, null, null, null, goalLabelMargin, null);
            mBindingComponent.getAppBindingAdapters().setLayoutMargins(this.progressBar, null, null, null, null, progressBarMargin, null);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            this.retryButton.setVisibility(ViewVisibility.toVisibility(goalIsInProgress));
        }
        // The barriers, icon and titleText show only for the DATA state, and the shimmer only for
        // LOADING; the included binding receives the raw state.
        if ((dirtyFlags & 0x20041L) != 0) {

            this.topBarrier.setVisibility(ViewVisibility.toVisibility(stateIsData));
            this.bottomBarrier.setVisibility(ViewVisibility.toVisibility(stateIsData));
            this.icon.setVisibility(ViewVisibility.toVisibility(stateIsData));
            this.titleText.setVisibility(ViewVisibility.toVisibility(stateIsData));
            this.mboundView151.setState(goalState);
            this.mboundView1.setVisibility(ViewVisibility.toVisibility(stateIsLoading));
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            // titleText shows getBody() and subtitleText shows getTitle(); subtitleText's
            // visibility comes from getHasCountdown().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goalBody);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, goalTitle);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            this.subtitleText.setVisibility(ViewVisibility.toVisibility(goalIsSubtitleVisible));
        }
        if ((dirtyFlags & 0x20001L) != 0) {

            this.mboundView151.setErrorMessageRes(goalErrorMessageRes);
        }
        if ((dirtyFlags & 0x20002L) != 0) {

            this.mboundView151.setPresenter(summary);
        }
        // The count bit 0x10000 appears only in onChangeGoal and in this mask, so a count change
        // updates just the included binding.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.mboundView151.setCount(goalCount);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, goalProgressText);
        }
        // The goal label and the item list share one visibility, taken from getHasItems().
        if ((dirtyFlags & 0x28001L) != 0) {

            this.goalLabel.setVisibility(ViewVisibility.toVisibility(goalHasItems));
            this.itemList.setVisibility(ViewVisibility.toVisibility(goalHasItems));
        }
        // Max is set before progress because ProgressBar clamps progress to its current max. With
        // an old max of 100, a new target of 200 and progress 150, the reverse order would store
        // 100.
        if ((dirtyFlags & 0x20401L) != 0) {

            this.progressBar.setMax(goalTarget);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            this.progressBar.setProgress(goalProgress);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.progressBar.setVisibility(ViewVisibility.toVisibility(goalIsActive));
        }
        // The included binding is flushed last, after every setter above has queued its changes.
        executeBindingsOn(mboundView151);
    }
    // both buttons report the goal's target and period count to the listener
    @Override
    public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
        // sourceViewId is the id given to PositionClickListener in the constructor: 1 for the edit
        // button and 2 for the retry button.
        switch(sourceViewId) {
            case 1: {
                com.cyvator.home.callbacks.MilestoneListener summary = this.summary;
                com.cyvator.home.cards.GoalViewModel goalViewModel = this.goal;
                // A click before both the listener and the goal are set does nothing.
                if (summary != null && goalViewModel != null) {
                    summary.onProgressUpdated(goalViewModel.getGoalTarget(), goalViewModel.getPeriodCount());
                }
                break;
            }
            case 2: {
                com.cyvator.home.callbacks.MilestoneListener summary = this.summary;
                com.cyvator.home.cards.GoalViewModel goalViewModel = this.goal;
                if (summary != null && goalViewModel != null) {
                    summary.onProgressUpdated(goalViewModel.getGoalTarget(), goalViewModel.getPeriodCount());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
