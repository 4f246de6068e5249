/*
 * RecyclerView adapter for the card list, with an optional trailing footer that holds an add
 * button. The item count is the number of cards plus one when addButtonEnabled is set, and
 * isFooterPosition decides both the view type and which bind method runs. Card rows show label,
 * expiry, favorite state, a masked account and a rendered card. Clicks on the favorite area, the
 * edit popup menu items and the add button go to listener fields set through setters, and each is
 * skipped while its listener is null. setCards refreshes every row, while createEnabledObserver
 * inserts or removes only the footer.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.custom.CardPopupMenu;
import com.talnora.fpl.bnpp.paylib.presentation.custom.EmbossableCardView;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TintableImageView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.CardDisplayHelper;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    public final CardListPresenter cardPresenter;

    /**
     * The listeners are null until their setters run; clicks made before that do nothing.
     */
    public OnAddCardListener addListener;
    public OnFavoriteClickListener favoriteListener;
    public OnCardRemoveListener removeListener;
    public OnCardRenameListener renameListener;
    public boolean addButtonEnabled = false;
    /**
     * A null list counts as zero cards in getItemCount and isFooterPosition.
     */
    public List<CardViewModel> cards = null;


    public static class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.paylib__item_card_title)
        public TextView label;
        @BindView(R2.id.paylib__item_card_type)
        public TextView type;
        @BindView(R2.id.paylib__item_card_favorite_text)
        public TextView favoriteCardText;
        @BindView(R2.id.paylib__item_card_favorite_icon)
        public TintableImageView favoriteCardIcon;
        @BindView(R2.id.paylib__item_card_account)
        public TextView account;
        @BindView(R2.id.paylib__item_card_card)
        public EmbossableCardView cardView;
        @BindView(R2.id.paylib__item_card_more)
        public ImageView editCard;
        @BindView(R2.id.paylib__item_card_favorite_container)
        public View favoriteCardContainer;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Sets the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.paylib_card_add_button)
        public Button addButton;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCardRemoveListener {
        void onCardRemove(EligibilityResponse.Card card);
    }

    public interface OnCardRenameListener {
        void onCardRename(EligibilityResponse.Card card);
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(EligibilityResponse.Card cardTag);
    }

    public interface OnAddCardListener {
        void onAddCard();
    }


    public CardListAdapter(Context context, CardListPresenter cardPresenter) {
        this.inflater = LayoutInflaterUtils.createThemedInflater(context);
        this.context = context;
        this.cardPresenter = cardPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is a card row and 1 the footer, matching getItemViewType; any other value throws.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.paylib__item_card, parent, false);
            return new CardViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.paylib__item_card_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            throw new IllegalArgumentException("invalid view type");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast is safe only because getItemViewType and this check use the same
        // isFooterPosition rule.
        if (isFooterPosition(position)) {
            bindFooterViewHolder((FooterViewHolder) holder);
        } else {
            bindCardViewHolder((CardViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 cards with the button on give 4 items; a null list with the button on gives
        // 1.
        int count = addButtonEnabled ? 1 : 0;
        if (cards != null) {
            count = count + cards.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 1;
        }
        return 0;
    }

    public final void bindCardViewHolder(final CardViewHolder holder, int position) {
        // Any non-footer position is below cards.size(), so this get stays in range.
        final CardViewModel model = cards.get(position);
        final EligibilityResponse.Card card = model.getPaylibCard();

        holder.label.setText(model.getLabel());
        if (card.getExpiry() != null) {
            // A null expiry leaves empty text rather than showing the format with no value.
            holder.type.setText(context.getString(R.string.paylib__card_type_format, card.getExpiry().toUpperCase(Locale.FRANCE)));
        } else {
            holder.type.setText("");
        }

        boolean favorite = model.getPaylibFavorite();
        holder.favoriteCardIcon.setImageResource(favorite ? R.drawable.paylib__ic_star : R.drawable.paylib__ic_star_outline);
        holder.favoriteCardText.setText(model.getFavoriteMsg());
        updateFavoriteStyle(holder, model);

        String discoveryHashed = CardDisplayHelper.getAccountNumberDisplay(context, card);
        holder.account.setText(context.getString(R.string.paylib__card_account_format, discoveryHashed));

        // The personalization, chosen from card.getValue(), supplies the visual asset, font colour
        // and text bounds that the card view draws with below.
        CardDisplayHelper.CardPersonalization personalization = CardDisplayHelper.createCardPersonalization(context, card.getValue());
        String embossName = CardDisplayHelper.getCardEmbossName(context, card);
        holder.cardView.setPan(embossName);
        holder.cardView.setExpiryDate(card.getDateText());
        holder.cardView.setCardType(personalization.getCardTypeCreditDebit());
        holder.cardView.setAssetVisual(personalization.getPath());
        holder.cardView.setTextColor(personalization.getFontColor());
        holder.cardView.setPanBounds(personalization.getPanBounds());
        holder.cardView.setExpiryDateBounds(personalization.getExpiryDateBounds());
        holder.cardView.setCardTypeBounds(personalization.getTypeBounds());
        holder.cardView.setEnabled(model.getEnabled());

        // Holders are recycled, so the else branch turns off clicking that an earlier binding's
        // listener may have left on.
        if (model.getCanBecomeFavorite()) {
            holder.favoriteCardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (favoriteListener != null) {
                        favoriteListener.onFavoriteClick(model.getPaylibCard());
                    }
                }
            });
        } else {
            holder.favoriteCardContainer.setClickable(false);
        }

        // Each click builds a new popup from the current model and also reports quick access to
        // the presenter.
        holder.editCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCardPopupMenu(model, v).show();
                cardPresenter.trackQuickAccess();
            }
        });
    }

    public final void updateFavoriteStyle(final CardViewHolder holder, CardViewModel cardViewModel) {
        boolean enabled = cardViewModel.getEnabled();
        if (enabled) {
            holder.favoriteCardContainer.setEnabled(true);
            //Selectable background
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.paylib__FragmentTheme);
            // This resolves selectableItemBackground from the fragment theme; getResourceId falls
            // back to 0 if the attribute is absent. The TypedArray is recycled before the drawable
            // is loaded.
            TypedArray attrs = wrapper.obtainStyledAttributes(R.style.paylib__FragmentTheme, new int[]{android.R.attr.selectableItemBackground});
            int resource = attrs.getResourceId(0, 0);
            attrs.recycle();

            Drawable backgroundDrawable = ContextCompat.getDrawable(wrapper, resource);
            holder.favoriteCardContainer.setBackground(backgroundDrawable);

            holder.favoriteCardIcon.setColorFilter(ContextCompat.getColor(context, R.color.paylib__colorPrimary));
            holder.favoriteCardText.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        } else {
            // Disabled cards get a flat grey background and grey tint in place of the ripple and
            // primary colour.
            holder.favoriteCardContainer.setEnabled(false);
            holder.favoriteCardContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.paylib__grey_bkg_light));

            holder.favoriteCardIcon.setColorFilter(ContextCompat.getColor(context, R.color.paylib__grey_dark));
            holder.favoriteCardText.setTextColor(ContextCompat.getColor(context, R.color.paylib__grey_dark));

        }
    }

    public final void bindFooterViewHolder(FooterViewHolder holder) {
        // The footer is still bound when disabled, but then its button does not respond.
        holder.addButton.setEnabled(addButtonEnabled);
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) {
                    addListener.onAddCard();
                }
            }
        });
    }

    public final boolean isFooterPosition(int position) {
        // With no list, position 0 is the footer only when the button is on. With 3 cards,
        // positions 3 and above are footer.
        if (cards == null && position == 0) {
            return addButtonEnabled;
        }

        return cards != null && position >= cards.size();
    }

    public final CardPopupMenu createCardPopupMenu(final CardViewModel model, final View itemView){
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.paylib__CardPopupMenuTheme);
        CardPopupMenu popupMenu = new CardPopupMenu(wrapper, itemView);
        popupMenu.getMenuInflater().inflate(R.menu.paylib__card_edit, popupMenu.getMenu());

        // Items are taken by index, so this relies on rename being first and remove second in the
        // menu; the click handler matches by id instead.
        MenuItem itemRename = popupMenu.getMenu().getItem(0);
        MenuItem itemRemove = popupMenu.getMenu().getItem(1);

        itemRename.setEnabled(model.getCanBeRenamed());
        if (!model.getCanBeRemoved()) {
            // mutate() keeps the grey tint off other users of the same drawable. The item stays
            // enabled, so tapping it shows the snackbar below.
            itemRemove.getIcon().mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        }

        popupMenu.setOnMenuItemClickListener(new CardPopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.paylib__action_card_rename) {
                    if (renameListener != null) {
                        renameListener.onCardRename(model.getPaylibCard());
                    }
                    return true;
                } else if (item.getItemId() == R.id.paylib__action_card_remove) {
                    // A card that cannot be removed never reaches removeListener; the user gets an
                    // explanatory snackbar instead.
                    if (model.getCanBeRemoved()) {
                        if (removeListener != null) {
                            removeListener.onCardRemove(model.getPaylibCard());
                        }
                    } else {
                        Snackbar.make(itemView, R.string.paylib__card_context_remove_favorite_error, Snackbar.LENGTH_LONG).show();
                    }
                    return true;
                }
                // Returning false leaves any other menu item unhandled here.
                return false;
            }
        });
        return popupMenu;
    }

    public void setAddListener(OnAddCardListener addListener) {
        this.addListener = addListener;
    }

    public void setFavoriteListener(OnFavoriteClickListener listener) {
        this.favoriteListener = listener;
    }

    public void setRemoveListener(OnCardRemoveListener listener) {
        this.removeListener = listener;
    }

    public void setRenameListener(OnCardRenameListener listener) {
        this.renameListener = listener;
    }

    public void setCards(List<CardViewModel> cards) {
        this.cards = cards;
        // Replaces the list by reference and rebinds every row.
        notifyDataSetChanged();
    }

    /**
     * Turning the button on inserts the footer at the last position, and turning it off removes
     * it; a value equal to the current one changes nothing.
     */
    public Action1<Boolean> createEnabledObserver() {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                // Example with 2 cards: turning on makes the count 3, and the footer is inserted
                // at 2. Turning off makes the count 2, and position 2 is removed, which is where
                // the footer was.
                boolean wasEnabled = addButtonEnabled;
                addButtonEnabled = enabled;
                if (enabled && !wasEnabled) {
                    notifyItemInserted(getItemCount() - 1);
                } else if (!enabled && wasEnabled) {
                    notifyItemRemoved(getItemCount());
                }
            }
        };
    }


}
