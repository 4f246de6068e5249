/*
 * Binds a layout whose root is a card view and whose children are not referenced, so bind only
 * rejects a null view and casts it, and getRoot returns that card.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardViewBinding implements ViewBinding {
    public CardViewBinding(CardView rootView) {
        this.root = rootView;
    }

    public final CardView root;

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CardViewBinding((CardView) rootView);
    }
}
