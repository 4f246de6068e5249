/*
 * Shows a dashboard card widget inside a ViewFlipper that switches among three children: index 0
 * from showLoading, 1 from showError and 2 from bind, which also fills the wrapped CardViewHolder
 * with the model's title and card data. Instances should come from create, which inflates
 * widget_card through CardViewHolder and runs ButterKnife on its item view. The generated binding
 * then fills viewFlipper and routes the error button to retry.
 */
package net.norvemex.mescomptes.account.card.widget;

import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.card.CardDisplayListener;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.displaymodel.CardViewHolder;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder;

public class CardWidgetViewHolder extends WidgetViewHolder<DashboardWidgetDisplayModel.CardWidgetDisplayModel> {

    public final CardViewHolder cardViewHolder;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    /**
     * Reuses the card holder's item view as this holder's root, so both address one view tree;
     * viewFlipper stays null until ButterKnife.bind runs, as create does.
     */
    public CardWidgetViewHolder(CardViewHolder cardViewHolder) {
        super(cardViewHolder.itemView);
        this.cardViewHolder = cardViewHolder;
    }

    public static CardWidgetViewHolder create(ViewGroup parent) {
        final CardViewHolder cardViewHolder = CardViewHolder.create(parent, R.layout.widget_card);
        final CardWidgetViewHolder cardWidgetViewHolder = new CardWidgetViewHolder(cardViewHolder);
        ButterKnife.bind(cardWidgetViewHolder, cardViewHolder.itemView);
        return cardWidgetViewHolder;
    }

    @Override
    public void bind(DashboardWidgetDisplayModel.CardWidgetDisplayModel model) {
        // Flips to child 2 before filling data, so a widget left in the loading or error child
        // shows the card again.
        viewFlipper.setDisplayedChild(2);
        cardViewHolder.setTitle(model.getTitle());
        cardViewHolder.bind(model.getCardViewHolderModel());
    }

    public void setCard(CardDisplayListener cardListener) {
        // Only stores the listener on the wrapped card holder; this class keeps no reference to
        // it.
        cardViewHolder.setListener(cardListener);
    }

    @Override
    public void clear() {

    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Has no id of its own; the binding attaches it to widgetErrorButton through a debouncing
     * click listener.
     */
    @OnClick
    public void retry() {
        notifyRetry();
    }
}
