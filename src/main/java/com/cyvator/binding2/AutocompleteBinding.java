/*
 * Wraps a layout whose root is a CommonView holding one CommonRecyclerView. bind looks the list up
 * by id and fails at once if it is missing, and getRoot returns the root view that was passed to
 * bind.
 */
package com.cyvator.binding2;

import android.view.View;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class AutocompleteBinding implements androidx.viewbinding.ViewBinding {

    private final CommonView rootView;
    public final CommonRecyclerView rvAutocomplete;
    public final CommonView root;

    private AutocompleteBinding(
            CommonView rootView,
            CommonRecyclerView rvAutocomplete, CommonView root) {
        this.rootView = rootView;
        this.rvAutocomplete = rvAutocomplete;
        this.root = root;
    }

    @Override
    public CommonView getRoot() {
        return rootView;
    }

    public static AutocompleteBinding bind(View rootView) {
        CommonRecyclerView rvAutocomplete = ((CommonRecyclerView) rootView.findViewById(R.id.rvAutocomplete));
        // A missing view raises a NullPointerException naming the resource, instead of returning a
        // binding with a null field.
        if (rvAutocomplete == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rvAutocomplete);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // root is the same object as rootView.
        CommonView root = (CommonView) rootView;

        return new AutocompleteBinding((CommonView) rootView, rvAutocomplete, root);
    }
}
