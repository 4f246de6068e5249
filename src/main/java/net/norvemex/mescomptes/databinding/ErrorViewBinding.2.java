package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds the views of the error layout. It has only bind, no inflate, so the view must be inflated
 * or included elsewhere first.
 */
@SuppressWarnings("all")
public final class ErrorViewBinding implements ViewBinding {
    /**
     * The root view.
     */
    public final ConstraintLayout root;

    public final TextView contactTextView;

    public final ImageView imageView;

    public final TextView messageTextView;

    public final TextView titleTextView;

    public ErrorViewBinding(final ConstraintLayout root, final TextView contactTextView,
                             final ImageView imageView, final TextView messageTextView,
                             final TextView titleTextView) {
        this.root = root;
        this.contactTextView = contactTextView;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * All four children are required, checked in the order contact, image, message, title; the
     * first one missing is reported.
     */
    public static ErrorViewBinding bind(final View rootView) {
        int id;
        missingId: {
            id = R.id.errorContactTextView;
            final TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
            if (contactTextView != null) {
                id = R.id.errorImageView;
                final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.errorMessageTextView;
                    final TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
                    if (messageTextView != null) {
                        id = R.id.errorTitleTextView;
                        final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {
                            // The cast assumes the bound root is a ConstraintLayout.
                            return new ErrorViewBinding((ConstraintLayout) rootView, contactTextView,
                                    imageView, messageTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, turned into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
