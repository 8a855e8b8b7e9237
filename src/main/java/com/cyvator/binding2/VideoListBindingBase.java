/*
 * Declares the public views and five bindable values of the video list layout. VideoListBinding
 * implements each abstract setter by storing the value, marking a dirty bit and requesting a
 * rebind.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.video.VideosScreen;

public abstract class VideoListBindingBase extends ViewDataBinding {

    public final ScheduleStateBinding filterFab;
    public final AppBarBinding2 appBar;
    public final RecyclerView videosRecyclerView;

    /**
     * Protected so that the subclass can read them in executeBindings; filterCount and enabled
     * stay 0 and false until they are set.
     */
    protected VideosScreen viewModel;
    protected String title;
    protected int filterCount;
    protected boolean enabled;
    protected String emptyText;

    protected VideoListBindingBase(Object bindingComponent, View root, int localFieldCount, ScheduleStateBinding filterFab, AppBarBinding2 appBar, RecyclerView videosRecyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.filterFab = filterFab;
        this.appBar = appBar;
        this.videosRecyclerView = videosRecyclerView;
    }

    public abstract void setViewModel(@Nullable VideosScreen viewModel);

    public abstract void setTitle(@Nullable String title);

    public abstract void setEnabled(boolean enabled);

    public abstract void setEmptyText(@Nullable String emptyText);

    public abstract void setFilterCount(int filterCount);
}
