package fr.lorveto.android.common.card.displaymodel;

import fr.lorveto.android.common.card.CardListener;
import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

/**
 * Display model that can be handed a CardListener after it is built.
 */
public interface CardDisplayListener extends DisplayModel {
    void setListener(CardListener listener);
}
