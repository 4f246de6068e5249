/*
 * Binds the check-account selection cell: the account name and number, the owner's name and image,
 * a title, a header row, a card and an underline view, all under a ConstraintLayout root. bind
 * resolves the eight children in a fixed order and builds the holder only when all of them are
 * present. inflate creates the layout, optionally attaches it, then calls bind. getRoot exposes
 * the root to code that works with any ViewBinding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CellviewChooseCheckAccountBinding implements ViewBinding {

    @NonNull
    public final TextView accountNameTextView;

    @NonNull
    public final TextView accountNumberTextView;

    /**
     * Two field names differ from their layout IDs: checkAccountCardView is found through
     * cellCheckAccountCardView, and headerLayout through cellHeaderLayout. Searching the layout by
     * field name will not find them.
     */
    @NonNull
    public final CardView checkAccountCardView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView ownerImageView;

    @NonNull
    public final TextView ownerNameTextView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Kept as a plain View with no cast in bind, so any view class in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View underlineFamilyColorView;

    /**
     * Parameters follow bind's lookup order, with the root first and the underline view last. Four
     * of them are TextView, so the compiler cannot catch a swapped pair.
     */
    public CellviewChooseCheckAccountBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CardView cardView, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.accountNameTextView = textView;
        this.accountNumberTextView = textView2;
        this.checkAccountCardView = cardView;
        this.headerLayout = linearLayout;
        this.ownerImageView = imageView;
        this.ownerNameTextView = textView3;
        this.titleTextView = textView4;
        this.underlineFamilyColorView = view;
    }

    @NonNull
    public static CellviewChooseCheckAccountBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a nested null check fails it holds the ID
        // that was just searched for.
        int id = R.id.accountNameTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.accountNameTextView);
        if (textView != null) {
            id = R.id.accountNumberTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.accountNumberTextView);
            if (textView2 != null) {
                id = R.id.cellCheckAccountCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cellCheckAccountCardView);
                if (cardView != null) {
                    id = R.id.cellHeaderLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cellHeaderLayout);
                    if (linearLayout != null) {
                        id = R.id.ownerImageView;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ownerImageView);
                        if (imageView != null) {
                            id = R.id.ownerNameTextView;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ownerNameTextView);
                            if (textView3 != null) {
                                id = R.id.titleTextView;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.titleTextView);
                                if (textView4 != null) {
                                    id = R.id.underlineFamilyColorView;
                                    View underlineView = ViewBindings.findChildViewById(view, R.id.underlineFamilyColorView);
                                    if (underlineView != null) {
                                        // The cast requires the bound view itself to be a
                                        // ConstraintLayout.
                                        return new CellviewChooseCheckAccountBinding((ConstraintLayout) view, textView, textView2, cardView, linearLayout, imageView, textView3, textView4, underlineView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the card and the header are found but ownerImageView is not, id was last
        // set to the owner image ID, and getResourceName turns it into its full package:type/name
        // string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellviewChooseCheckAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the parent's layout parameters without attaching; the attachToParent check
        // decides on attaching.
        View inflate = layoutInflater.inflate(R.layout.cellview_choose_check_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
