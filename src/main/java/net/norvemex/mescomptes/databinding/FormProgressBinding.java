/*
 * Holds the title text and the progress state image of a LinearLayout-rooted form header; it is
 * reached only through bind on a view that already exists. bind finds the title before the image
 * and stops at the first absent one with a NullPointerException carrying its resource name.
 * Otherwise it returns the holder.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FormProgressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView progressStateImageView;

    public FormProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView,
            @NonNull ImageView progressStateImageView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.progressStateImageView = progressStateImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormProgressBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.form_title);
            if (titleTextView == null) {
                id = R.id.form_title;
                break missingId;
            }
            // The image id is progressBarStateImageView while the field name drops Bar, and the
            // title comes from form_title.
            ImageView progressStateImageView = ViewBindings.findChildViewById(rootView,
                    R.id.progressBarStateImageView);
            if (progressStateImageView == null) {
                id = R.id.progressBarStateImageView;
                break missingId;
            }

            // If the title is present but the image is missing, the message ends in
            // :id/progressBarStateImageView. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new FormProgressBinding((LinearLayout) rootView, titleTextView, progressStateImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
