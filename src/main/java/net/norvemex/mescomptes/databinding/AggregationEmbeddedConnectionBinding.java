/*
 * Gathers the eight child views of the embedded connection layout into one object: a background
 * view, three TextViews, an EditText, an ImageView, a LoadingButton and an included toolbar.
 * inflate creates the tree from R.layout.activity_aggregation_embedded_connection and passes its
 * root to bind. bind looks each view up by id in a fixed order, turns the toolbar include into a
 * ToolbarBinding, and throws at the first view that is absent. Callers use getRoot() as the
 * content view and read the public final fields afterwards.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregationEmbeddedConnectionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View backgroundView;

    public final TextView bankNameTextView;

    public final LoadingButton button;

    public final EditText editText;

    public final ImageView imageView;

    public final TextView informationNeededTextView;

    public final TextView titleTextView;

    public final ToolbarBinding toolbar;

    /**
     * Takes views that are already resolved and performs no null checks, so building it directly
     * skips the guarantees bind gives.
     */
    public AggregationEmbeddedConnectionBinding(@NonNull LinearLayout rootView,
            @NonNull View backgroundView, @NonNull TextView bankNameTextView,
            @NonNull LoadingButton button, @NonNull EditText editText,
            @NonNull ImageView imageView, @NonNull TextView informationNeededTextView,
            @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bankNameTextView = bankNameTextView;
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.informationNeededTextView = informationNeededTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AggregationEmbeddedConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root has no parent and must be
        // attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AggregationEmbeddedConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, because the explicit
        // addView below does the attaching; parent still lets the inflater produce matching layout
        // params. A null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.activity_aggregation_embedded_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AggregationEmbeddedConnectionBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id in "id".
        int id;
        missingId: {
            // Each step records the id before searching, so a break leaves id pointing at exactly
            // the view that was not found.
            id = R.id.embeddedBackgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.embeddedBankNameTextView;
            TextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (bankNameTextView == null) {
                break missingId;
            }

            id = R.id.embeddedButton;
            // The generic lookup result is cast to LoadingButton on assignment, so a different
            // view class under embeddedButton raises ClassCastException rather than the
            // missing-view exception.
            LoadingButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.embeddedEditText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.embeddedImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.embeddedInformationNeededTextView;
            TextView informationNeededTextView = ViewBindings.findChildViewById(rootView, id);
            if (informationNeededTextView == null) {
                break missingId;
            }

            id = R.id.embeddedTitleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapped only after the null check above; the field holds this ToolbarBinding rather
            // than the raw view.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The layout root must be a LinearLayout for this cast to succeed.
            return new AggregationEmbeddedConnectionBinding((LinearLayout) rootView, backgroundView, bankNameTextView, button, editText, imageView, informationNeededTextView, titleTextView, binding_toolbar);
        }
        // Example: with embeddedEditText absent, id holds R.id.embeddedEditText and the message is
        // "Missing required view with ID: " followed by a name like package:id/embeddedEditText;
        // views later in the order are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
