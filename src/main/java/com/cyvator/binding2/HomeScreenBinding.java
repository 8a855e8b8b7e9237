/*
 * Abstract data-binding base that holds fourteen views passed in by a subclass constructor,
 * together with the presenter and model variables. The two setters are abstract, so
 * HomeScreenBindingImpl stores the values, marks its dirty bits and schedules the rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.home.cards.BadgesViewModel;
import com.cyvator.home.callbacks.HomeListener;

public abstract class HomeScreenBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final TextView titleText;

    public final ImageView badgeImage;

    public final RecyclerView badgeList;

    public final TextView subtitleText;

    public final TextView cardTitleText;

    public final ProgressBar progressBar;

    public final Button retryButton;

    public final AppCompatTextView counterText;

    public final TextView detailText;

    public final TextView actionText;

    public final TextView footerText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout loadingLayout;

    @Bindable
    protected HomeListener presenter;
    @Bindable
    protected BadgesViewModel model;

    /**
     * The parameter order must match the positional casts of the subclass's bindings array, since
     * each view is passed by position.
     */
    protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView titleText, ImageView badgeImage, RecyclerView badgeList,
      TextView subtitleText, TextView cardTitleText, ProgressBar progressBar, Button retryButton,
      AppCompatTextView counterText, TextView detailText, TextView actionText, TextView footerText,
      ConstraintLayout contentLayout, ConstraintLayout loadingLayout) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass
        // registers; HomeScreenBindingImpl passes 1 for its model.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.badgeList = badgeList;
        this.subtitleText = subtitleText;
        this.cardTitleText = cardTitleText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.counterText = counterText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setPresenter(HomeListener presenter);

    public abstract void setModel(BadgesViewModel model);
}
