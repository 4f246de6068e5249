/*
 * Builds the spoken label for one ceiling choice. It picks a selected or an unselected label by
 * comparing the choice value with the selected value, then places that label and the value into
 * one formatted string. Subclasses provide the header.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.content.Context;

import fr.lorveto.android.common.card.ceiling.update.ItemFormatter;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;

import net.norvemex.mescomptes.R;

public abstract class CeilingValueAccessibilityFormatter implements ItemFormatter {

    public final Context context;

    public CeilingValueAccessibilityFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String formatItem(CardCeilingsUpdatePossibilityDisplayModel possibility,
            int selectedCeilingValue) {
        // Example: a choice of 500 with 500 selected takes the selected label, while the same
        // choice with 300 selected takes the unselected label.
        String valueLabel = context.getString(
                possibility.getCeilingValue() == selectedCeilingValue
                        ? R.string.accessibility_card_ceilings_update_select_value
                        : R.string.accessibility_card_ceilings_update_unselect_value);

        // The format string receives two arguments: the chosen label first, then the raw ceiling
        // value.
        return context.getString(R.string.accessibility_card_ceilings_update_with_value,
                        valueLabel, possibility.getCeilingValue());
    }
}
