/*
 * Plain view binding, with no binding expressions, for an error alert. bind looks up the dismiss
 * button, alert image, error label and content view under a root and wraps them together with that
 * root. bind is the only way to construct it, and it throws NullPointerException naming the first
 * view it cannot find.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class ErrorAlertBinding implements ViewBinding {
    /**
     * root and rootView hold the same object; getRoot returns root.
     */
    private final CommonView root;

    public final CommonImageButton dismissButton;

    public final CommonImageView alertImage;

    public final CommonLabel errorLabel;

    public final CommonView contentView;

    public final CommonView rootView;

    private ErrorAlertBinding(CommonView root, CommonImageButton dismissButton,
                              CommonImageView alertImage, CommonLabel errorLabel,
                              CommonView contentView, CommonView rootView) {
        this.root = root;
        this.dismissButton = dismissButton;
        this.alertImage = alertImage;
        this.errorLabel = errorLabel;
        this.contentView = contentView;
        this.rootView = rootView;
    }

    @Override
    public CommonView getRoot() {
        return root;
    }

    public static ErrorAlertBinding bind(View rootView) {
        // id holds the view that was looked up last, for the error message
        int id;
        // A null lookup breaks out of this labelled block, skipping the constructor and falling
        // through to the throw.
        missingId: {
            id = R.id.btnDismiss;
            CommonImageButton dismissButton = rootView.findViewById(R.id.btnDismiss);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.imgAlert;
            CommonImageView alertImage = rootView.findViewById(R.id.imgAlert);
            if (alertImage == null) {
                break missingId;
            }

            id = R.id.lblErrorText;
            CommonLabel errorLabel = rootView.findViewById(R.id.lblErrorText);
            if (errorLabel == null) {
                break missingId;
            }

            id = R.id.viewContent;
            CommonView contentView = rootView.findViewById(R.id.viewContent);
            if (contentView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a CommonView fails
            // with ClassCastException instead of the missing-view message.
            CommonView rootView1 = (CommonView) rootView;

            return new ErrorAlertBinding((CommonView) rootView, dismissButton, alertImage, errorLabel,
                    contentView, rootView1);
        }
        // getResourceName yields the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
