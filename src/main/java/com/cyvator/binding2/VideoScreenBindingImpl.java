/*
 * Binds a video details observable and an action handler to a video screen that contains an
 * included error layout. The video is registered as observable field 0, so each property change
 * reaches onFieldChangeInternal, which maps the property id to one or more dirty bits.
 * executeBindings snapshots the mask, reads from the video only the properties whose bits are set,
 * and writes them to the matching views. Bit 0x80000 marks a full bind and is part of every mask.
 * Five click listeners route by id through onItemClick to the current actions object.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.video.entities.BookmarkState;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.validation.ValidationMessage;
import com.cyvator.video.VideoDetailsObservable;
import com.cyvator.video.VideoPlayerView;

public class VideoScreenBindingImpl extends VideoItemBindingBase implements PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // The include inside view slot 17, the error container, is bound as the layout_error
        // binding stored at slot 19 of the 22-slot array.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(17, new String[]{"layout_error"},
            new int[]{19}, new int[]{com.cyvator.cyclebar.R.layout.layout_error});
        VIEW_IDS = new android.util.SparseIntArray();
        // Both dividers are found by id at slots 20 and 21 and passed to the base constructor.
        VIEW_IDS.put(com.cyvator.cyclebar.R.id.title_divider, 20);
        VIEW_IDS.put(com.cyvator.cyclebar.R.id.info_divider, 21);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    private final android.widget.TextView title;
    @androidx.annotation.NonNull
    private final android.widget.Button retryButton;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout errorContainer;
    /**
     * Binding of the included error layout; it is invalidated, checked and executed together with
     * this binding.
     */
    @androidx.annotation.NonNull
    private final com.cyvator.binding2.LayoutErrorBinding errorLayout;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView thumbnail;
    // handlers
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener errorClickListener;
    private final View.OnClickListener thumbnailClickListener;
    /**
     * Bit 0x1 stands for the video, 0x2 for the actions, bits 0x4 through 0x40000 for single video
     * properties, and 0x80000 for a full bind; invalidateAll replaces this initial value.
     */
    private long mDirtyFlags = -1L;

    public VideoScreenBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    private VideoScreenBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                                   @androidx.annotation.NonNull View root,
                                   @androidx.annotation.NonNull Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the video observable that setVideo
        // registers; the cast slots fill the inherited view fields.
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[7],
                (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11],
                (android.view.View) bindings[21], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[3],
                (android.view.View) bindings[20], (android.widget.TextView) bindings[5]);
        // executeBindings calls mBindingComponent.getImageBindingAdapters() and b(), so the component must be present
        // before any binding runs.
        ensureBindingComponentIsNotNull(com.cyvator.binding.BindingAdapters.class);
        this.checkBox.setTag(null);
        this.containerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.durationText.setTag(null);
        this.actionLabelText.setTag(null);
        this.startLabelText.setTag(null);
        this.bannerText.setTag(null);
        this.endLabelText.setTag(null);
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.title = (android.widget.TextView) bindings[15];
        this.title.setTag(null);
        this.retryButton = (android.widget.Button) bindings[16];
        this.retryButton.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[17];
        this.errorContainer.setTag(null);
        this.errorLayout = (com.cyvator.binding2.LayoutErrorBinding) bindings[19];
        // Makes this binding the container of the error layout's binding, which executeBindings
        // then runs explicitly at its end.
        setContainedBinding(this.errorLayout);
        this.progressBar = (android.widget.ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each listener carries an id that onItemClick switches on: 1 share, 2 thumbnail, 3 back,
        // 4 retry, 5 error.
        this.backClickListener = new PositionClickListener(this, 3);
        this.retryClickListener = new PositionClickListener(this, 4);
        this.shareClickListener = new PositionClickListener(this, 1);
        this.errorClickListener = new PositionClickListener(this, 5);
        this.thumbnailClickListener = new PositionClickListener(this, 2);
        // This comes last, after every listener exists, because the full-bind pass attaches them
        // to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80000 is needed because every view mask includes it; the included error
                // binding is invalidated too, so both bind on the next pass.
                mDirtyFlags = 0x80000L;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error layout counts as pending here, since its bindings run from
        // this class's executeBindings.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@androidx.annotation.Nullable com.cyvator.video.VideoDetailsObservable Video) {
        // Moves the observer from the old video to the new one, so property changes of the old
        // video stop reaching onFieldChange.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            // 0x1 is in every property mask, so a new video refreshes every view driven by the
            // video.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setActions(@androidx.annotation.Nullable com.cyvator.video.VideoPlayerView Actions) {
        // No view mask contains 0x2, because actions are read only in onItemClick at click time,
        // so the rebind this triggers changes no view.
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the video, is observed; any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInternal((com.cyvator.video.VideoDetailsObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for each known property id after setting that property's bits, which lets the
     * base class schedule a rebind; unknown ids return false.
     */
    private boolean onFieldChangeInternal(com.cyvator.video.VideoDetailsObservable Video, int fieldId) {
        switch (fieldId) {
            // Id 0 reports that every property may have changed, so it takes the same bit as a
            // newly set video.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // One property can dirty two blocks: here the progress bar (0x20000) and the content
            // and error container visibility (0x4).
            case 226: {
                synchronized(this) {
                    mDirtyFlags |= 0x20004L;
                }
                return true;
            }
            // Dirties the error message block (0x40000) and the content visibility block (0x4).
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x40004L;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 134: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Dirties the playable state (0x10), the title text from the banner message (0x8000)
            // and the retry button label (0x10000) at once; the last two also have their own ids
            // below.
            case 130: {
                synchronized(this) {
                    mDirtyFlags |= 0x18010L;
                }
                return true;
            }
            case 329: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 154: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 225: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 159: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 108: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during this pass set bits
            // for the next one.
            mDirtyFlags = 0;
        }
        VideoDetailsObservable video = this.video;
        VideoPlayerView actions = this.actions;
        // Locals get values only for blocks whose bits are set. The mask 0xffffd covers every bit
        // up to 0x80000 except 0x2, so a change to the actions alone takes the else branch below.
        boolean videoPlayable = false;
        CharSequence videoSummary;
        boolean videoContentVisible;
        boolean videoContentHidden;
        Drawable videoPlayIcon;
        boolean videoLoading;
        boolean videoHasError;
        String videoNote;
        String videoSubtitle;
        String videoImageUrl;
        boolean videoBookmarked;
        String videoDetails;
        String videoDescription;
        CharSequence videoInfo;
        String videoTitle;
        ValidationMessage videoLockedMessage;
        String videoErrorMessage;
        ValidationMessage videoLockedActionLabel;
        CharSequence videoCaption;
        boolean videoNoteVisible;
        boolean videoLocked;
        boolean bookmarkEnabled;

        // each dirty bit stands for one property of the video; 0x80000 marks the initial binding
        if ((dirtyFlags & 0xffffdL) != 0) {
            // Each mask is the property bit, plus 0x80000 for a full bind, plus 0x1 for a replaced
            // video. For example, 0x81001 = 0x80000 + 0x1000 + 0x1.
            // Each view reads the property whose notifyPropertyChanged id sets its bit (onFieldChangeInternal).
            videoSummary = (dirtyFlags & 0x81001L) != 0 && video != null ? video.getStartLabel() : null;
            // The progress bar shows while the video reports isPlaceholder; its bit 0x20000 comes
            // from property id 226.
            if ((dirtyFlags & 0xa0001L) != 0 && video != null) {
                videoLoading = video.isPlaceholder();
            } else {
                videoLoading = false;
            }
            // Note visibility is the inverse of isPlaceholder on bit 0x400. A null video counts as
            // not a placeholder. Example: a full bind with a null video matches 0x80401, and
            // !false gives true, so the duration text shows.
            videoNoteVisible = (dirtyFlags & 0x80401L) != 0 ? !(video != null ? video.isPlaceholder() : false) : false;
            if ((dirtyFlags & 0x90001L) != 0 && video != null) {
                // getGetStartedMessage becomes the retry button's label through the app binding
                // adapters.
                videoLockedActionLabel = video.getGetStartedMessage();
            } else {
                videoLockedActionLabel = null;
            }
            if ((dirtyFlags & 0x80201L) != 0 && video != null) {
                // getUrl supplies the text of durationText.
                videoNote = video.getUrl();
            } else {
                videoNote = null;
            }
            if ((dirtyFlags & 0x80041L) != 0 && video != null) {
                // getDuration supplies the text of subtitleText.
                videoSubtitle = video.getDuration();
            } else {
                videoSubtitle = null;
            }
            if ((dirtyFlags & 0x80009L) != 0 && video != null) {
                // getSubtitle is the URL loaded into thumbnailView further down.
                videoImageUrl = video.getSubtitle();
            } else {
                videoImageUrl = null;
            }
            if ((dirtyFlags & 0x80081L) != 0) {
                // A null video or null state leaves the box unchecked but enabled; the box is
                // disabled only while the state reports isUpdating.
                BookmarkState videoBookmarkState;
                if (video != null) {
                    videoBookmarkState = video.getBookmarkState();
                } else {
                    videoBookmarkState = null;
                }
                boolean bookmarkUpdating;
                if (videoBookmarkState != null) {
                    videoBookmarked = videoBookmarkState.isBookmarked();
                    bookmarkUpdating = videoBookmarkState.isUpdating();
                } else {
                    bookmarkUpdating = false;
                    videoBookmarked = false;
                }
                bookmarkEnabled = !bookmarkUpdating;
            } else {
                bookmarkEnabled = false;
                videoBookmarked = false;
            }
            if ((dirtyFlags & 0x80101L) != 0 && video != null) {
                // getThumbnail supplies the text of bannerText.
                videoDetails = video.getThumbnail();
            } else {
                videoDetails = null;
            }
            if ((dirtyFlags & 0x84001L) != 0 && video != null) {
                // getCategory supplies the text of descriptionText.
                videoDescription = video.getCategory();
            } else {
                videoDescription = null;
            }
            if ((dirtyFlags & 0x80801L) != 0 && video != null) {
                // getEndLabel supplies the text of endLabelText.
                videoInfo = video.getEndLabel();
            } else {
                videoInfo = null;
            }
            if ((dirtyFlags & 0x82001L) != 0 && video != null) {
                // getActionLabel supplies the text of actionLabelText.
                videoCaption = video.getActionLabel();
            } else {
                videoCaption = null;
            }
            if ((dirtyFlags & 0x80021L) != 0 && video != null) {
                // getDescription supplies the text of titleText.
                videoTitle = video.getDescription();
            } else {
                videoTitle = null;
            }
            if ((dirtyFlags & 0x80005L) != 0) {
                if (video != null) {
                    // getEnabled chooses between the content layout (true) and the error container
                    // (false); a null video shows the error container.
                    videoContentVisible = video.getEnabled();
                } else {
                    videoContentVisible = false;
                }
                videoContentHidden = !videoContentVisible;
            } else {
                videoContentVisible = false;
                videoContentHidden = false;
            }
            long playableFlags = dirtyFlags & 0x80011L;
            if (playableFlags != 0) {
                if (video != null) {
                    // getFavorite sets the playable state: true shows the checkBox and the play
                    // icon, while false shows containerLayout and the locked icon.
                    videoPlayable = video.getFavorite();
                } else {
                    videoPlayable = false;
                }
                if (playableFlags != 0) {
                    dirtyFlags |= videoPlayable ? 0x200000L : 0x100000L;
                }
                // The drawable is fetched from the thumbnail's context on every pass where 0x10,
                // 0x1 or the full-bind bit is set.
                videoPlayIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnail.getContext(),
                        videoPlayable ? R.drawable.ic_video_play : R.drawable.ic_video_locked);
                videoLocked = !videoPlayable;
            } else {
                videoPlayIcon = null;
                videoLocked = false;
                videoPlayable = false;
            }
            if ((dirtyFlags & 0x88001L) != 0 && video != null) {
                // getBannerMessage becomes the title view's text through the app binding adapters.
                videoLockedMessage = video.getBannerMessage();
            } else {
                videoLockedMessage = null;
            }
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (video != null) {
                    // The error layout is visible exactly when the message is non-null, and a null
                    // video counts as having no error.
                    videoErrorMessage = video.getErrorMessage();
                } else {
                    videoErrorMessage = null;
                }
                videoHasError = videoErrorMessage != null;
            } else {
                videoHasError = false;
                videoErrorMessage = null;
            }
        } else {
            // Reached only when no bit other than 0x2 is set; no view block below matches then, so
            // these defaults are not written to any view.
            videoCaption = null;
            videoSummary = null;
            videoLockedMessage = null;
            videoNote = null;
            videoSubtitle = null;
            videoDetails = null;
            videoPlayIcon = null;
            videoDescription = null;
            videoInfo = null;
            videoErrorMessage = null;
            videoLockedActionLabel = null;
            videoImageUrl = null;
            videoTitle = null;
            videoBookmarked = false;
            bookmarkEnabled = false;
            videoLocked = false;
            videoNoteVisible = false;
            videoLoading = false;
            videoContentVisible = false;
            videoContentHidden = false;
            videoHasError = false;
        }
        // The bookmark checkbox takes its checked and enabled state from the bookmark state
        // computed above.
        if ((dirtyFlags & 0x80081L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, videoBookmarked);
            this.checkBox.setEnabled(bookmarkEnabled);
        }
        // Full bind only: listeners and fixed error layout strings are attached once; the
        // toolbar's navigation click uses shareClickListener, id 1.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.checkBox.setOnClickListener(this.backClickListener);
            mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, this.shareClickListener);
            this.retryButton.setOnClickListener(this.retryClickListener);
            // Values handed to the included binding here take effect when executeBindingsOn runs
            // at the end of this pass.
            this.errorLayout.setButtonText(getRoot().getResources().getString(R.string.retry));
            this.errorLayout.setTitle(getRoot().getResources().getString(R.string.videos_error_title));
            this.errorLayout.setRetryClickListener(this.errorClickListener);
            this.thumbnail.setOnClickListener(this.thumbnailClickListener);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            // checkBox and containerLayout always show in opposite states, because videoLocked is
            // the negation of videoPlayable.
            this.checkBox.setVisibility(ViewVisibility.toVisibility(videoPlayable));
            this.containerLayout.setVisibility(ViewVisibility.toVisibility(videoLocked));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, videoPlayIcon);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, videoSubtitle);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, videoDescription);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, videoNote);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            // The text and the visibility of durationText have separate bits (0x200 and 0x400), so
            // either can change alone.
            this.durationText.setVisibility(ViewVisibility.toVisibility(videoNoteVisible));
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionLabelText, videoCaption);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startLabelText, videoSummary);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerText, videoDetails);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLabelText, videoInfo);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // The title and the retry button both receive ValidationMessage values through the app
            // binding adapters.
            mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.title, videoLockedMessage);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.retryButton, videoLockedActionLabel);
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            // Exactly one of errorContainer and contentLayout is visible, since videoContentHidden
            // is the negation of videoContentVisible in the block that set them.
            this.errorContainer.setVisibility(ViewVisibility.toVisibility(videoContentHidden));
            this.contentLayout.setVisibility(ViewVisibility.toVisibility(videoContentVisible));
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.errorLayout.setMessage(videoErrorMessage);
            this.errorLayout.setVisible(videoHasError);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            this.progressBar.setVisibility(ViewVisibility.toVisibility(videoLoading));
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            // thumbnailView, not the thumbnail that shows the play icon, is loaded from the URL
            // given by getSubtitle, with fixed options and null drawables.
            GlideBindingAdapter imageAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView coverImage = this.thumbnailView;
            Drawable noDrawable = (Drawable) null;
            imageAdapter.setImageUrl(coverImage, videoImageUrl, noDrawable, 0, Integer.valueOf(2131230917), noDrawable,
                    0.0F, 0.0F, false, true, false, (com.bumptech.glide.request.RequestListener) null);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
        // Runs the included error binding after its values were set above, so the error layout
        // updates in the same pass.
        executeBindingsOn(this.errorLayout);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg, android.view.View callbackArg_0) {
        // Each case reads actions at click time and does nothing if none is set. Ids map as
        // follows: 1 (toolbar navigation) to onDismiss, 2 (thumbnail) to onPlayIconClick, 3
        // (checkBox) to onBookmarkClick, 4 (retryButton) to onLockedActionClick, and 5 (error
        // layout retry) to onConfirm.
        switch(callbackArg) {
            case 1: {
                // localize variables for thread safety
                VideoPlayerView actions = this.actions;
                if (actions != null) {
                    actions.onDismiss();
                }
                break;
            }
            case 5: {
                VideoPlayerView actions = this.actions;
                if (actions != null) {
                    actions.onConfirm();
                }
                break;
            }
            case 3: {
                VideoPlayerView actions = this.actions;
                if (actions != null) {
                    actions.onBookmarkClick();
                }
                break;
            }
            case 4: {
                VideoPlayerView actions = this.actions;
                if (actions != null) {
                    actions.onLockedActionClick();
                }
                break;
            }
            case 2: {
                VideoPlayerView actions = this.actions;
                if (actions != null) {
                    actions.onPlayIconClick();
                }
                break;
            }
        }
    }

    /**
     * Returning false tells callers of the generic setter that the id is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
