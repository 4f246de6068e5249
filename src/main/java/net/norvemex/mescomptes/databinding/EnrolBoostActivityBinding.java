/*
 * Gives typed access to a ScrollView-rooted view holding a continue button, description and title
 * texts, and two images. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates the layout, attaches it by hand on request, and passes the root to
 * bind. bind resolves five children in declaration order and throws a NullPointerException naming
 * the first missing one; otherwise it wraps them, with the root cast to ScrollView.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EnrolBoostActivityBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView lockImageView;

    @NonNull
    public final TextView titleTextView;

    public EnrolBoostActivityBinding(@NonNull ScrollView rootView, @NonNull Button continueButton,
            @NonNull TextView descTextView, @NonNull ImageView imageView, @NonNull ImageView lockImageView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descTextView = descTextView;
        this.imageView = imageView;
        this.lockImageView = lockImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static EnrolBoostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing a null parent and false, so the root is neither attached nor
        // given params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnrolBoostActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A supplied parent only lends layout params here. The later addView is the only place the
        // view joins the parent, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.enrol_boost_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnrolBoostActivityBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Field names drop the enrolBoost prefix of the ids, so when editing the layout,
            // search by the id given to each lookup, not by the field name.
            Button continueButton = ViewBindings.findChildViewById(rootView, R.id.enrolBoostContinueButton);
            if (continueButton == null) {
                id = R.id.enrolBoostContinueButton;
                break missingId;
            }
            TextView descTextView = ViewBindings.findChildViewById(rootView, R.id.enrolBoostDesc);
            if (descTextView == null) {
                id = R.id.enrolBoostDesc;
                break missingId;
            }
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.enrolBoostImage);
            // Both images are plain ImageView lookups, and a layout element of another class under
            // these ids throws ClassCastException at the assignment.
            if (imageView == null) {
                id = R.id.enrolBoostImage;
                break missingId;
            }
            ImageView lockImageView = ViewBindings.findChildViewById(rootView, R.id.enrolBoostLock);
            if (lockImageView == null) {
                id = R.id.enrolBoostLock;
                break missingId;
            }
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.enrolBoostTitle);
            if (titleTextView == null) {
                id = R.id.enrolBoostTitle;
                break missingId;
            }

            // The root cast comes last, after all five children were found; a root other than a
            // ScrollView throws ClassCastException here.
            return new EnrolBoostActivityBinding((ScrollView) rootView, continueButton, descTextView, imageView,
                    lockImageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
