/*
 * Wraps a section card whose CardView root contains a single TextView. inflate creates the card
 * from its layout, attaches it to parent only on request, and hands it to bind. bind requires
 * sectionTextView and otherwise throws a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MarketSearchSectionCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView sectionText;

    public MarketSearchSectionCardBinding(@NonNull CardView rootView, @NonNull TextView sectionText) {
        this.rootView = rootView;
        this.sectionText = sectionText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketSearchSectionCardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false, so the card gets parent's layout params without being added yet;
        // addView below attaches it when attachToParent is true.
        View root = inflater.inflate(R.layout.new_market_search_section_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketSearchSectionCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.sectionTextView;
            TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break missingId;
            }

            // With one required view, the break path can only report sectionTextView. A root that
            // is not a CardView fails here with ClassCastException.
            return new MarketSearchSectionCardBinding((CardView) rootView, sectionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
