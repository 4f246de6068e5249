package fr.lorveto.android.common.card;

import android.view.ViewGroup;

import fr.lorveto.android.common.ui.DisplayModelAdapter;
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

public class CardViewHolderAdapter extends DisplayModelAdapter {
    /**
     * Only holders created for this view type get the listener attached.
     */
    public final int viewType;
    public CardDisplayListener listener;

    public CardViewHolderAdapter(CardDisplayListener listener, int viewType) {
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public CardViewHolder2<CardDisplayModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        CardViewHolder2<CardDisplayModel> cardViewHolder = super.onCreateViewHolder(parent, viewType);
        // Holders of this view type are cast to the card row listener type, so the parent adapter must
        // create that class for it or a ClassCastException follows.
        if (this.viewType == viewType) {
            ((fr.lorveto.android.common.card.displaymodel.CardDisplayListener) cardViewHolder).setListener(listener);
        }
        return cardViewHolder;
    }
}
