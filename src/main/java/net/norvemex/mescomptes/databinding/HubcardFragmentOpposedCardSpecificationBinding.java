/*
 * Binds an opposed card detail view rooted in a LinearLayout: card name, number, visual and
 * opposition date, plus a toolbar wrapped in its own binding. inflate, with or without a parent,
 * builds the view and calls bind. bind looks up the four card views, then the toolbar as a plain
 * View, and hands that view to ToolbarBinding.bind. A missing id among these five raises a
 * NullPointerException with its resource name.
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

public final class HubcardFragmentOpposedCardSpecificationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cardNameTextView;

    @NonNull
    public final TextView cardNumberTextView;

    @NonNull
    public final ImageView cardVisualImageView;

    @NonNull
    public final TextView opposedDateTextView;

    /**
     * A nested binding built from the view under R.id.toolbar; this holder keeps no direct field
     * for that view.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    public HubcardFragmentOpposedCardSpecificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
            @NonNull ImageView cardVisualImageView, @NonNull TextView opposedDateTextView,
            @NonNull ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.cardNameTextView = cardNameTextView;
        this.cardNumberTextView = cardNumberTextView;
        this.cardVisualImageView = cardVisualImageView;
        this.opposedDateTextView = opposedDateTextView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HubcardFragmentOpposedCardSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, so the root is neither attached nor given params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HubcardFragmentOpposedCardSpecificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when a parent is given. The explicit addView below does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.hubcard_fragment_opposed_card_specification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HubcardFragmentOpposedCardSpecificationBinding bind(@NonNull View rootView) {
        // Resolves each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Children are searched under the root, never the root itself, in the order name,
            // number, visual, date, toolbar.
            TextView cardNameTextView = ViewBindings.findChildViewById(rootView, R.id.cardNameTextView);
            if (cardNameTextView == null) {
                id = R.id.cardNameTextView;
                break missingId;
            }
            TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, R.id.cardNumberTextView);
            if (cardNumberTextView == null) {
                id = R.id.cardNumberTextView;
                break missingId;
            }
            ImageView cardVisualImageView = ViewBindings.findChildViewById(rootView, R.id.cardVisualImageView);
            if (cardVisualImageView == null) {
                id = R.id.cardVisualImageView;
                break missingId;
            }
            TextView opposedDateTextView = ViewBindings.findChildViewById(rootView, R.id.opposedDateTextView);
            if (opposedDateTextView == null) {
                id = R.id.opposedDateTextView;
                break missingId;
            }
            // Fetched as a plain View, so no cast happens here; the toolbar only has to exist
            // under this id before it is handed on.
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // This runs only after all five checks passed, so this method itself reports a missing
            // toolbar. Whatever ToolbarBinding.bind throws propagates out of this method
            // unchanged.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

            // The root cast comes last, so a non-LinearLayout root throws ClassCastException only
            // after all children were found.
            return new HubcardFragmentOpposedCardSpecificationBinding((LinearLayout) rootView, cardNameTextView,
                    cardNumberTextView, cardVisualImageView, opposedDateTextView, toolbarBinding);
        }
        // Without a toolbar, for example, the message ends in :id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
