/*
 * Shows a list of eligible cards as rows and reports the tapped card to a listener.
 * onCreateViewHolder inflates a themed row and attaches one click handler to it. onBindViewHolder
 * fills that row from the card at the given position and records the card on the holder. The click
 * handler reads that recorded card at tap time. The adapter keeps the list it was given and reads
 * its size and entries directly on each call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.utils.CardDisplayHelper;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;
import com.talnora.fpl.bnpp.paylib.presentation.utils.PicassoImages;

import java.util.List;

/**
 * Recycler view adapter for displaying list of card information
 */
public class CardPickerAdapter extends RecyclerView.Adapter<CardPickerAdapter.FavoriteCardViewHolder> {

    public List<EligibilityResponse.Card> cards;
    public CardSelectListener listener;

    public CardPickerAdapter(List<EligibilityResponse.Card> cards, CardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public FavoriteCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.createThemedInflater(parent.getContext())
                .inflate(R.layout.paylib__view_favorite_card_choice, parent, false);

        final FavoriteCardViewHolder viewHolder = new FavoriteCardViewHolder(view);

        // The handler reads viewHolder.card when tapped rather than capturing a card here, so a
        // recycled row reports whichever card was bound to it last. A null listener makes taps do
        // nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardSelected(viewHolder.card);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FavoriteCardViewHolder holder, int position) {
        Context context = holder.mCardLabelTextView.getContext();

        EligibilityResponse.Card card = cards.get(position);
        holder.card = card;
        holder.mCardLabelTextView.setText(card.getCode());
        // Passing the current typeface together with BOLD keeps the row's font family and only
        // adds bold weight to the card code.
        holder.mCardLabelTextView.setTypeface(holder.mCardLabelTextView.getTypeface(), Typeface.BOLD);

        String displayName = CardDisplayHelper.getCardDisplayName(context, card);
        holder.mCardNumberTextView.setText(context.getString(R.string.paylib__card_choice_number, displayName));

        String cardImageUri = CardDisplayHelper.createCardPersonalization(context, card.getValue()).getPath();

        cardImageUri = "file:///android_asset/" + cardImageUri;
        PicassoImages.loadImageSimple(cardImageUri, holder.mCardImageView, 0);

        // The view named for the card type shows the card's expiry.
        holder.mCardTypeTextView.setText(card.getExpiry());
        holder.mCardImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }


    public static class FavoriteCardViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(com.talnora.fpl.bnpp.paylib.R.id.cardLabel)
        public TextView mCardLabelTextView;

        @BindView(com.talnora.fpl.bnpp.paylib.R.id.cardNumber)
        public TextView mCardNumberTextView;

        @BindView(com.talnora.fpl.bnpp.paylib.R.id.cardImage)
        public ImageView mCardImageView;

        @BindView(com.talnora.fpl.bnpp.paylib.R.id.cardType)
        public TextView mCardTypeTextView;

        /**
         * Null until the holder is first bound, then replaced on every bind so a click reports the
         * card currently shown.
         */
        public EligibilityResponse.Card card;

        public FavoriteCardViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Fills the four annotated view fields from itemView, which must contain all four ids.
            ButterKnife.bind(this, itemView);
        }

    }

    public interface CardSelectListener {
        void onCardSelected(EligibilityResponse.Card card);
    }
}
