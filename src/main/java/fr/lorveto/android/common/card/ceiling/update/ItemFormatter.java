/*
 * Formats a ceiling option's content description and supplies the header that ViewModelListAdapter
 * adds for options that are not possible.
 */
package fr.lorveto.android.common.card.ceiling.update;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;

public interface ItemFormatter {
    String formatItem(CardCeilingsUpdatePossibilityDisplayModel t, int selectedIndex);

    String getHeader();
}
