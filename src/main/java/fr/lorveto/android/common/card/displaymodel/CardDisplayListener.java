package fr.lorveto.android.common.card.displaymodel;

import fr.lorveto.android.common.ui.displaymodel.DisplayModel;

/**
 * Card row that can be handed the card click listener after it is built, and a section title.
 */
public interface CardDisplayListener extends DisplayModel {
    void setListener(fr.lorveto.android.common.card.CardDisplayListener listener);

    void setTitle(String title);
}
