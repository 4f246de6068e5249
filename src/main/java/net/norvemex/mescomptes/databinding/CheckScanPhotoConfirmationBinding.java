/*
 * Binds the check scan photo confirmation screen: a LinearLayout root holding a ViewFlipper and an
 * included confirmation content layout. inflate builds activity_check_scan_photo_confirmation and
 * passes the root to bind, which finds both children and throws if either is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CheckScanPhotoConfirmationBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckScanConfirmationBinding contentCheckScanPhotoConfirmation;
    public final ViewFlipper viewFlipper;
    public CheckScanPhotoConfirmationBinding(LinearLayout rootView, CheckScanConfirmationBinding contentCheckScanPhotoConfirmation, ViewFlipper viewFlipper) {
        this.root = rootView;
        this.contentCheckScanPhotoConfirmation = contentCheckScanPhotoConfirmation;
        this.viewFlipper = viewFlipper;
    }
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    public static CheckScanPhotoConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static CheckScanPhotoConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_check_scan_photo_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Finds the content include first and the ViewFlipper second. If the include is absent, the
     * ViewFlipper is never searched, and the exception names the include's ID.
     */
    public static CheckScanPhotoConfirmationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentCheckScanPhotoConfirmation;
            View contentCheckScanPhotoConfirmation = ViewBindings.findChildViewById(rootView, R.id.contentCheckScanPhotoConfirmation);
            if (contentCheckScanPhotoConfirmation != null) {
                // The included layout gets its own binding, whose bind checks its inner views
                // before the ViewFlipper lookup runs.
                CheckScanConfirmationBinding binding_contentCheckScanPhotoConfirmation = CheckScanConfirmationBinding.bind(contentCheckScanPhotoConfirmation);
                id = R.id.viewFlipper;
                ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
                if (viewFlipper != null) {
                    return new CheckScanPhotoConfirmationBinding((LinearLayout) rootView, binding_contentCheckScanPhotoConfirmation, viewFlipper);
                }
            }
            break missingId;
        }
        // Reached only when a lookup returned null; id still holds the ID of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
