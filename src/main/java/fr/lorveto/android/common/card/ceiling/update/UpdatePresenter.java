/*
 * Presenter contract for the ceiling update screen, covering lifecycle, item choice, confirmation
 * and date change. ExecutorUpdatePresenter wraps an implementation so each call runs on an
 * executor.
 */
package fr.lorveto.android.common.card.ceiling.update;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;

public interface UpdatePresenter {
    void selectItem(String itemId, boolean confirm);

    void onStart();

    void onStop();

    void onItemClick(CardCeilingsUpdatePossibilityDisplayModel possibility);

    void onConfirm();

    void onItemSelected(CardCeilingsUpdatePossibilityDisplayModel possibility);

    void onDateChanged(int year, int month, int dayOfMonth);
}
