/*
 * Gives typed access to a card item made of two images and two text views. inflate builds the
 * layout and hands its root to bind. bind finds the four children in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id. Callers
 * that already hold the view can call bind directly.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * CardView for Beyond Banking Item
 * */

public final class BeyondBankingItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView beyondBankingItemArrow;

    @NonNull
    public final TextView beyondBankingItemDescription;

    @NonNull
    public final ImageView beyondBankingItemImage;

    @NonNull
    public final TextView beyondBankingItemTitle;

    public BeyondBankingItemBinding(@NonNull CardView rootView,
            @NonNull ImageView beyondBankingItemArrow,
            @NonNull TextView beyondBankingItemDescription,
            @NonNull ImageView beyondBankingItemImage, @NonNull TextView beyondBankingItemTitle) {
        this.rootView = rootView;
        this.beyondBankingItemArrow = beyondBankingItemArrow;
        this.beyondBankingItemDescription = beyondBankingItemDescription;
        this.beyondBankingItemImage = beyondBankingItemImage;
        this.beyondBankingItemTitle = beyondBankingItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BeyondBankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root; with true the inflater would
        // return the parent. This way bind always receives the card itself, and addView then
        // performs the attachment.
        View root = inflater.inflate(R.layout.card_product_beyond_banking_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is arrow, description, image, title. When both image and title are missing,
     * only the image id is reported.
     */
    @NonNull
    public static BeyondBankingItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.beyondBankingItemArrow;
            ImageView beyondBankingItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (beyondBankingItemArrow == null) {
                break missingId;
            }

            id = R.id.beyondBankingItemDescription;
            TextView beyondBankingItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (beyondBankingItemDescription == null) {
                break missingId;
            }

            id = R.id.beyondBankingItemImage;
            ImageView beyondBankingItemImage = ViewBindings.findChildViewById(rootView, id);
            if (beyondBankingItemImage == null) {
                break missingId;
            }

            id = R.id.beyondBankingItemTitle;
            TextView beyondBankingItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (beyondBankingItemTitle == null) {
                break missingId;
            }

            // The CardView cast comes after every lookup succeeds, so a wrong root type surfaces
            // as ClassCastException rather than as the missing-view message.
            return new BeyondBankingItemBinding((CardView) rootView, beyondBankingItemArrow,
                    beyondBankingItemDescription, beyondBankingItemImage, beyondBankingItemTitle);
        }
        // getResourceName turns the numeric id back into its resource name for the message. An id
        // unknown to these resources would raise Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
