/*
 * Binds the two required child views of the alert_dialog_call_advisor layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up the image
 * view and then the title text view. If either is absent, bind throws a NullPointerException
 * naming the first missing id; otherwise it builds the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CallAdvisorDialogBinding implements ViewBinding {
    public final ImageView callAdvisorImageView;

    public final TextView callAdvisorTitleTextView;

    public final ConstraintLayout root;

    public CallAdvisorDialogBinding(ConstraintLayout rootView, ImageView callAdvisorImageView, TextView callAdvisorTitleTextView) {
        this.root = rootView;
        this.callAdvisorImageView = callAdvisorImageView;
        this.callAdvisorTitleTextView = callAdvisorTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static CallAdvisorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than the
        // parent. If attaching is asked for, addView does it next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.alert_dialog_call_advisor, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CallAdvisorDialogBinding bind(@NonNull View rootView) {
        int id;
        ImageView callAdvisorImageView = ViewBindings.findChildViewById(rootView, R.id.callAdvisorImageView);
        if (callAdvisorImageView == null) {
            id = R.id.callAdvisorImageView;
        } else {
            TextView callAdvisorTitleTextView = ViewBindings.findChildViewById(rootView, R.id.callAdvisorTitleTextView);
            if (callAdvisorTitleTextView == null) {
                id = R.id.callAdvisorTitleTextView;
            } else {
                return new CallAdvisorDialogBinding((ConstraintLayout)rootView, callAdvisorImageView, callAdvisorTitleTextView);
            }
        }
        // Reached only when a lookup failed. If the image view is missing, the title is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
