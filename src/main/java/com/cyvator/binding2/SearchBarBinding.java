/*
 * Wraps a search bar layout rooted in a CommonView. bind finds the location button, reset button,
 * search input and outline by id, in that order, and builds the binding only if all four exist.
 * getRoot returns the root view that was passed to bind.
 */
package com.cyvator.binding2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonView;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {

    private final CommonView rootView;
    public final CommonImageButton locationButton;
    public final CommonImageButton resetButton;
    public final TextInputEditText searchInput;
    public final CommonView outline;
    public final CommonView root;

    private SearchBarBinding(
            CommonView rootView, CommonImageButton locationButton,
            CommonImageButton resetButton,
            TextInputEditText searchInput, CommonView outline, CommonView root) {
        this.rootView = rootView;
        this.locationButton = locationButton;
        this.resetButton = resetButton;
        this.searchInput = searchInput;
        this.outline = outline;
        this.root = root;
    }

    @Override
    public CommonView getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(View rootView) {
        // Holds the id being looked up, so when a lookup fails the exception after the labeled
        // block names that view.
        int i;
        // Each null result breaks out of this block, and the return inside is reached only when
        // every view was found. Example: if btnReset is missing, i holds R.id.btnReset at the
        // break and the message names that resource, not btnLocation.
        missingId: {
            i = R.id.btnLocation;
            CommonImageButton locationButton =
                    (CommonImageButton) rootView.findViewById(R.id.btnLocation);
            if (locationButton == null) {
                break missingId;
            }

            i = R.id.btnReset;
            CommonImageButton resetButton =
                    (CommonImageButton) rootView.findViewById(R.id.btnReset);
            if (resetButton == null) {
                break missingId;
            }

            i = R.id.ivSearch;
            TextInputEditText searchInput =
                    (TextInputEditText) rootView.findViewById(R.id.ivSearch);
            if (searchInput == null) {
                break missingId;
            }

            i = R.id.layoutOutline;
            CommonView outline =
                    (CommonView) rootView.findViewById(R.id.layoutOutline);
            if (outline == null) {
                break missingId;
            }

            // The root field is the root view itself, cast to CommonView.
            CommonView root = (CommonView) rootView;

            return new SearchBarBinding((CommonView) rootView, locationButton, resetButton, searchInput,
                    outline, root);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
