/*
 * Declares the label, spot text and view-room button of a spot layout, plus the spotName value
 * that a subclass writes through setSpotName and formats into spotText.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for spot binding.
 */
public abstract class SpotBindingBase extends ViewDataBinding  {
    public final TextView labelText;
    public final TextView spotText;
    public final Button viewRoomButton;
    /**
     * Written only through setSpotName; its annotation allows null.
     */
    protected String spotName;
    protected SpotBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView labelText
        , TextView spotText
        , Button viewRoomButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.spotText = spotText;
        this.viewRoomButton = viewRoomButton;
    }
    public abstract void setSpotName(@Nullable String SpotName);

}
