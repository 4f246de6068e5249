/*
 * Binds a screen for a virtual card whose creation is ongoing, with a LinearLayout root holding an
 * included toolbar, a card image, label and number texts, and a title and a message. bind first
 * finds includeToolbar and wraps it with ToolbarBinding, then looks up the five remaining children
 * in order. It throws a NullPointerException naming the first id not found. inflate builds
 * virtual_card_creation_ongoing_activity, and a one-argument overload uses no parent and no
 * attachment.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class VirtualCardCreationOngoingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * A nested binding; the toolbar's own views are reached through its fields, not through this
     * class.
     */
    public final ToolbarBinding toolbar;
    public final ImageView cardImageView;
    public final TextView cardLabelTextView;
    public final TextView cardNumTextView;
    public final TextView ongoingMessageTextView;
    public final TextView ongoingTitleTextView;

    public VirtualCardCreationOngoingBinding(@NonNull final LinearLayout rootView,
                                              @NonNull final ToolbarBinding toolbar,
                                              @NonNull final ImageView cardImageView,
                                              @NonNull final TextView cardLabelTextView,
                                              @NonNull final TextView cardNumTextView,
                                              @NonNull final TextView ongoingMessageTextView,
                                              @NonNull final TextView ongoingTitleTextView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardImageView = cardImageView;
        this.cardLabelTextView = cardLabelTextView;
        this.cardNumTextView = cardNumTextView;
        this.ongoingMessageTextView = ongoingMessageTextView;
        this.ongoingTitleTextView = ongoingTitleTextView;
    }

    @NonNull
    public static VirtualCardCreationOngoingBinding bind(@NonNull View rootView) {
        // The toolbar is searched first, so ToolbarBinding.bind runs before any card view is
        // checked, and any exception it throws propagates out of this method.
        int i = R.id.includeToolbar;
        final View toolbarView = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
        if (toolbarView != null) {
            final ToolbarBinding binding = ToolbarBinding.bind(toolbarView);
            i = R.id.virtualCardImageView;
            ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.virtualCardImageView);
            if (cardImageView != null) {
                // Example: if the toolbar and card image are found but virtualCardLabelTextView is
                // missing, i ends as R.id.virtualCardLabelTextView and the number, message and
                // title are never searched.
                i = R.id.virtualCardLabelTextView;
                TextView cardLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.virtualCardLabelTextView);
                if (cardLabelTextView != null) {
                    i = R.id.virtualCardNumTextView;
                    TextView cardNumTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.virtualCardNumTextView);
                    if (cardNumTextView != null) {
                        i = R.id.virtualCardOngoingCreationMessage;
                        TextView ongoingMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.virtualCardOngoingCreationMessage);
                        if (ongoingMessageTextView != null) {
                            i = R.id.virtualCardOngoingCreationTitle;
                            TextView ongoingTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.virtualCardOngoingCreationTitle);
                            if (ongoingTitleTextView != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // succeeded.
                                return new VirtualCardCreationOngoingBinding((LinearLayout) rootView, binding, cardImageView, cardLabelTextView, cardNumTextView, ongoingMessageTextView, ongoingTitleTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static VirtualCardCreationOngoingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualCardCreationOngoingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.virtual_card_creation_ongoing_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, which lets code that only knows the ViewBinding
        // interface reach the top view.
        return this.rootView;
    }
}
