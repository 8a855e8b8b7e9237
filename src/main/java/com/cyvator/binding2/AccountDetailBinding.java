/*
 * Binds the account-detail screen to its views and to an included collapsing-header binding. Each
 * typed setter stores its value in a base-class field, sets one dirty bit and requests a rebind.
 * Bits 1 to 64 stand for title, subtitle, guest, loading, presenter, email and errorMessage, in
 * that order, and 128 marks a full rebind. executeBindings then pushes each view update only when
 * that update's mask shares a bit with the flags it took. The three PositionClickListener
 * instances call back into onItemClick with ids 1 to 3, which forward to the presenter.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.AccountPresenter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class AccountDetailBinding extends BaseAccountDetailBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRoot;
    private final ProgressBar mProgress;
    private final CollapsingHeaderBinding2 mAppbar;
    private final android.view.View.OnClickListener manageClickListener;
    private final android.view.View.OnClickListener signInClickListener;
    private final android.view.View.OnClickListener logoutClickListener;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 128.
     */
    private long mDirtyFlags = -1L;

    static 
    {
        // Seven binding slots; setIncludes(1, …) says the view in slot 1, the CoordinatorLayout,
        // hosts the included appbar layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {
            "layout_account_detail_appbar"
        }, new int[] {
            6
        }, new int[] {
            R.layout.layout_account_detail_appbar
        });
        // No view is looked up by id here; mapBindings finds every slot through binding tags.
        sViewsWithIds = null;
    }

    public AccountDetailBinding(DataBindingComponent component, View root)
    {
        // mapBindings fills a 7-slot array which the private constructor casts as 0 root, 1
        // coordinator, 2 list, 3 email text, 4 progress bar, 5 action button and 6 header binding.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private AccountDetailBinding(DataBindingComponent component, View root, Object aobj[])
    {
        super(component, root, 0, (TextView)aobj[3], (RecyclerView)aobj[2], (Button)aobj[5], (CoordinatorLayout)aobj[1]);
        emailView.setTag(null);
        listView.setTag(null);
        mRoot = (FrameLayout)aobj[0];
        mRoot.setTag(null);
        mAppbar = (CollapsingHeaderBinding2)aobj[6];
        // Makes this binding the container of the header binding, which keeps its own dirty flags
        // and is driven from invalidateAll, hasPendingBindings and executeBindings below.
        setContainedBinding(mAppbar);
        mProgress = (ProgressBar)aobj[4];
        mProgress.setTag(null);
        actionButton.setTag(null);
        coordinatorLayout.setTag(null);
        setRootTag(root);
        // The ids 3, 1 and 2 come back as the type argument of onItemClick and pick its case.
        logoutClickListener = new PositionClickListener(this, 3);
        signInClickListener = new PositionClickListener(this, 1);
        manageClickListener = new PositionClickListener(this, 2);
        // Sets bit 128 so the first executeBindings writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // This assigns rather than ORs: pending bits are replaced by 128, and every mask in
            // executeBindings contains 128, so a full rebind touches every view.
            mDirtyFlags = 128L;
        }
        // The header binding tracks its own flags, so it must be invalidated separately to redraw
        // fully.
        mAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending when either this binding or the included header has unapplied changes.
        if (mAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title)
    {
        // Each setter keeps this order: write the field, OR its bit under the lock, notify the
        // property id, then request a rebind, so that the coming executeBindings sees the bit.
        // setTitle uses bit 1.
        super.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle)
    {
        super.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setGuest(boolean guest)
    {
        // Bit 4 appears in the masks for the action button, title, subtitle and detail, so one
        // guest change redraws all of them.
        super.guest = guest;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading)
    {
        super.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setPresenter(AccountPresenter presenter)
    {
        super.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setEmail(String email)
    {
        super.email = email;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    public void setErrorMessage(String errorMessage)
    {
        super.errorMessage = errorMessage;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets a fresh bit for the next pass instead of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = super.title;
        String subtitle = super.subtitle;
        boolean guest = super.guest;
        boolean loading = super.loading;
        AccountPresenter account = super.presenter;
        String email = super.email;
        String errorMessage = super.errorMessage;
        boolean flag1 = false;
        String guestTitle = null;
        String actionText = null;
        // 199 is 128|64|4|2|1: this block runs on a full rebind or when errorMessage, guest,
        // subtitle or title changed.
        if ((199L & l) != 0L) {
            if ((l & 132L) != 0L) {
                if (guest) {
                    l |= 512L;
                } else {
                    l |= 256L;
                }
            }
            if ((l & 133L) != 0L) {
                if (guest) {
                    l |= 2048L;
                } else {
                    l |= 1024L;
                }
            }
            if ((l & 134L) != 0L) {
                if (guest) {
                    l |= 8192L;
                } else {
                    l |= 4096L;
                }
            }
            if ((l & 196L) != 0L) {
                if (guest) {
                    l |= 32768L;
                } else {
                    l |= 16384L;
                }
            }
            // 132 is 128|4. Guests get the get_started label and signed-in users get the logout
            // label.
            if ((l & 132L) != 0L) {
                if (guest) {
                    actionText = actionButton.getResources().getString(R.string.get_started);
                } else {
                    actionText = actionButton.getResources().getString(R.string.button_title_logout);
                }
            }
        }

        // 136 is 128|8, so a loading change or a full rebind. The list is shown only while not
        // loading.
        long buttonText = l & 136L;
        if (buttonText != 0L) {
            flag1 = !loading;
        }

        // 160 is 128|32 (email), and 192 is 128|64 (errorMessage).
        long buttonText2 = l & 160L;
        long listVisible = l & 192L;

        // 133 is 128|4|1. For a guest the stored title is replaced by the guest_title resource;
        // otherwise the stored title is used as is.
        long titleText = l & 133L;
        if (titleText != 0L) {
            if (guest) {
                title = getRoot().getResources().getString(R.string.guest_title);
            }
        } else {
            title = null;
        }

        // 134 is 128|4|2. Guests get an empty subtitle instead of the stored one.
        long showSubtitle = l & 134L;
        if (showSubtitle != 0L) {
            if (guest) {
                subtitle = "";
            }
        } else {
            subtitle = null;
        }

        // 196 is 128|64|4. The detail line shows guest_subtitle for guests and the current
        // errorMessage for everyone else.
        long showDetail = l & 196L;
        if (showDetail != 0L) {
            if (guest) {
                guestTitle = getRoot().getResources().getString(R.string.guest_subtitle);
            } else {
                guestTitle = errorMessage;
            }
        }

        if (buttonText2 != 0L) {
            // The same email goes both to the email text view and to the header caption.
            TextViewBindingAdapter.setText(emailView, email);
            mAppbar.setCaption(email);
        }

        if (buttonText != 0L) {
            // The list and the progress bar receive opposite booleans, so a loading change flips
            // both together.
            listView.setVisibility(ViewVisibility.toVisibility(flag1));
            mProgress.setVisibility(ViewVisibility.toVisibility(loading));
        }

        if (showSubtitle != 0L) {
            mAppbar.setSubtitle(subtitle);
        }

        if ((l & 132L) != 0L) {
            // The header is expanded only for guests.
            mAppbar.setExpanded(guest);
            TextViewBindingAdapter.setText(actionButton, actionText);
        }

        // Listeners are only attached on a full rebind
        if ((l & 128L) != 0L) {
            // Navigation click gives id 1 (onDismiss), the header action gives id 2
            // (setStudioName), and the action button gives id 3 (hideProgress).
            mAppbar.setNavigationClickListener(signInClickListener);
            mAppbar.setActionClickListener(manageClickListener);
            actionButton.setOnClickListener(logoutClickListener);
        }

        if (listVisible != 0L) {
            mAppbar.setNote(errorMessage);
        }

        if (showDetail != 0L) {
            mAppbar.setDetail(guestTitle);
        }

        if (titleText != 0L) {
            mAppbar.setTitle(title);
        }

        // Runs the header's pending bindings now, so the values set above appear in this same
        // pass.
        executeBindingsOn(mAppbar);
    }

    // The type is the id given to each PositionClickListener in the constructor
    @Override
    public final void onItemClick(int type, View view) {
        switch (type) {
            case 1: {
                AccountPresenter account = super.presenter;
                // Every case reads presenter at click time and does nothing while it is null.
                boolean guest = (account != null) ? true : false;
                if (guest)
                    account.onDismiss();
                break;
            }
            case 2: {
                AccountPresenter presenter = super.presenter;
                // Case 2 passes the current errorMessage field as the argument to setStudioName.
                String studioName = super.errorMessage;
                boolean studioVisible = (presenter != null) ? true : false;
                if (studioVisible)
                    presenter.setStudioName(studioName);
                break;
            }
            case 3: {
                AccountPresenter presenter = super.presenter;
                boolean loggedIn = (presenter != null) ? true : false;
                if (loggedIn) {
                    presenter.hideProgress();
                }
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
