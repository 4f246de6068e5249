/*
 * Holds typed references to the views of a virtual card display. The display has text views for
 * number, name, expiry date, type and CVV, most with a label view, plus five dividers, an image, a
 * copy icon and a clickable text view. Unlike the other bindings here, it has no inflate method,
 * so it can only wrap a view hierarchy the caller already has, through bind. bind requires all
 * eighteen children and casts the root to ConstraintLayout once they are found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.ClickableTextView;

import net.norvemex.mescomptes.R;

/**
 * A view binding class for the virtual card layout.
 */
public final class VirtualCardBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as plain View: bind only needs a view with this id to exist, whatever its class.
     */
    @NonNull
    public final View virtualCardDividerView1;

    @NonNull
    public final View virtualCardDividerView2;

    @NonNull
    public final View virtualCardDividerView3;

    @NonNull
    public final View virtualCardDividerView4;

    @NonNull
    public final View virtualCardDividerView5;

    @NonNull
    public final ImageView virtualCardImageView;

    @NonNull
    public final TextView virtualCardInfoTextView;

    @NonNull
    public final TextView virtualCardNumLabelTextView;

    @NonNull
    public final TextView virtualCardNumTextView;

    @NonNull
    public final ImageView virtualCardNumberCopyImageView;

    /**
     * ClickableTextView comes from a shared UI package, and bind requires a view of that class
     * under its id.
     */
    @NonNull
    public final ClickableTextView virtualCardShowHiddenTextView;

    /**
     * Filled from the id virtualCardTextViewName, whose word order differs from this field's name,
     * so a search for either name alone will miss the other.
     */
    @NonNull
    public final TextView virtualCardNameTextView;

    @NonNull
    public final TextView virtualCvvLabelTextView;

    @NonNull
    public final TextView virtualCvvTextView;

    @NonNull
    public final TextView virtualExpireDateLabelTextView;

    @NonNull
    public final TextView virtualExpireDateTextView;

    @NonNull
    public final TextView virtualTypeLabelTextView;

    @NonNull
    public final TextView virtualTypeTextView;

    /**
     * Stores all nineteen references unchecked. Most parameters share the TextView type, so
     * swapped arguments still compile and silently mix up views.
     */
    public VirtualCardBinding(@NonNull ConstraintLayout root,
            @NonNull View virtualCardDividerView1, @NonNull View virtualCardDividerView2,
            @NonNull View virtualCardDividerView3, @NonNull View virtualCardDividerView4,
            @NonNull View virtualCardDividerView5, @NonNull ImageView virtualCardImageView,
            @NonNull TextView virtualCardInfoTextView,
            @NonNull TextView virtualCardNumLabelTextView, @NonNull TextView virtualCardNumTextView,
            @NonNull ImageView virtualCardNumberCopyImageView,
            @NonNull ClickableTextView virtualCardShowHiddenTextView,
            @NonNull TextView virtualCardNameTextView, @NonNull TextView virtualCvvLabelTextView,
            @NonNull TextView virtualCvvTextView, @NonNull TextView virtualExpireDateLabelTextView,
            @NonNull TextView virtualExpireDateTextView, @NonNull TextView virtualTypeLabelTextView,
            @NonNull TextView virtualTypeTextView) {
        this.root = root;
        this.virtualCardDividerView1 = virtualCardDividerView1;
        this.virtualCardDividerView2 = virtualCardDividerView2;
        this.virtualCardDividerView3 = virtualCardDividerView3;
        this.virtualCardDividerView4 = virtualCardDividerView4;
        this.virtualCardDividerView5 = virtualCardDividerView5;
        this.virtualCardImageView = virtualCardImageView;
        this.virtualCardInfoTextView = virtualCardInfoTextView;
        this.virtualCardNumLabelTextView = virtualCardNumLabelTextView;
        this.virtualCardNumTextView = virtualCardNumTextView;
        this.virtualCardNumberCopyImageView = virtualCardNumberCopyImageView;
        this.virtualCardShowHiddenTextView = virtualCardShowHiddenTextView;
        this.virtualCardNameTextView = virtualCardNameTextView;
        this.virtualCvvLabelTextView = virtualCvvLabelTextView;
        this.virtualCvvTextView = virtualCvvTextView;
        this.virtualExpireDateLabelTextView = virtualExpireDateLabelTextView;
        this.virtualExpireDateTextView = virtualExpireDateTextView;
        this.virtualTypeLabelTextView = virtualTypeLabelTextView;
        this.virtualTypeTextView = virtualTypeTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks the eighteen ids in field order, except that the name view is found under
     * virtualCardTextViewName. For example, a layout lacking virtualCvvTextView passes thirteen
     * lookups, breaks on the fourteenth, and the message names that id. Earlier results are
     * dropped, and no partial binding is returned.
     */
    @NonNull
    public static VirtualCardBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            // Divider views are required like every other child, so a layout change that drops one
            // makes bind throw.
            id = R.id.virtualCardDividerView1;
            View virtualCardDividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardDividerView1 == null) {
                break missingId;
            }

            id = R.id.virtualCardDividerView2;
            View virtualCardDividerView2 = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardDividerView2 == null) {
                break missingId;
            }

            id = R.id.virtualCardDividerView3;
            View virtualCardDividerView3 = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardDividerView3 == null) {
                break missingId;
            }

            id = R.id.virtualCardDividerView4;
            View virtualCardDividerView4 = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardDividerView4 == null) {
                break missingId;
            }

            id = R.id.virtualCardDividerView5;
            View virtualCardDividerView5 = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardDividerView5 == null) {
                break missingId;
            }

            id = R.id.virtualCardImageView;
            ImageView virtualCardImageView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardImageView == null) {
                break missingId;
            }

            id = R.id.virtualCardInfoTextView;
            TextView virtualCardInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardInfoTextView == null) {
                break missingId;
            }

            id = R.id.virtualCardNumLabelTextView;
            TextView virtualCardNumLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardNumLabelTextView == null) {
                break missingId;
            }

            id = R.id.virtualCardNumTextView;
            TextView virtualCardNumTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardNumTextView == null) {
                break missingId;
            }

            id = R.id.virtualCardNumberCopyImageView;
            ImageView virtualCardNumberCopyImageView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardNumberCopyImageView == null) {
                break missingId;
            }

            id = R.id.virtualCardShowHiddenTextView;
            // The lookup's generic return type is checked at this assignment, so a view of another
            // class under this id fails with ClassCastException rather than being reported as
            // missing.
            ClickableTextView virtualCardShowHiddenTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardShowHiddenTextView == null) {
                break missingId;
            }

            // The id is virtualCardTextViewName while the local variable and field are named
            // virtualCardNameTextView. On a miss, the message uses the id's resource name.
            id = R.id.virtualCardTextViewName;
            TextView virtualCardNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardNameTextView == null) {
                break missingId;
            }

            id = R.id.virtualCvvLabelTextView;
            TextView virtualCvvLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCvvLabelTextView == null) {
                break missingId;
            }

            id = R.id.virtualCvvTextView;
            TextView virtualCvvTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualCvvTextView == null) {
                break missingId;
            }

            id = R.id.virtualExpireDateLabelTextView;
            TextView virtualExpireDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualExpireDateLabelTextView == null) {
                break missingId;
            }

            id = R.id.virtualExpireDateTextView;
            TextView virtualExpireDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualExpireDateTextView == null) {
                break missingId;
            }

            id = R.id.virtualTypeLabelTextView;
            TextView virtualTypeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualTypeLabelTextView == null) {
                break missingId;
            }

            id = R.id.virtualTypeTextView;
            TextView virtualTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (virtualTypeTextView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Reordering either side
            // mixes up views of the same type without any compile error.
            return new VirtualCardBinding((ConstraintLayout) rootView, virtualCardDividerView1,
                    virtualCardDividerView2, virtualCardDividerView3, virtualCardDividerView4,
                    virtualCardDividerView5, virtualCardImageView, virtualCardInfoTextView,
                    virtualCardNumLabelTextView, virtualCardNumTextView,
                    virtualCardNumberCopyImageView, virtualCardShowHiddenTextView,
                    virtualCardNameTextView, virtualCvvLabelTextView, virtualCvvTextView,
                    virtualExpireDateLabelTextView, virtualExpireDateTextView,
                    virtualTypeLabelTextView, virtualTypeTextView);
        }
        // Reached only after a break. id still holds the required id that failed, and
        // getResourceName turns it into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
