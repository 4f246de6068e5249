/*
 * Supplies the ceilings card's text by looking each string up in the Resources it was given, at
 * call time rather than once at construction. formatMessage picks a plural form from an amount,
 * and the other four getters each read one fixed string resource.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import android.content.res.Resources;

import fr.lorveto.android.common.card.ceiling.CeilingStrings;

import net.norvemex.mescomptes.R;

public class CeilingsCardStrings implements CeilingStrings {

    /**
     * Held for every lookup; the constructor does not null-check it, so a null argument only
     * fails, with NullPointerException, on the first getter call.
     */
    public final Resources resources;



    public CeilingsCardStrings(final Resources resources) {
        this.resources = resources;

    }

    @Override
    public String formatMessage(final int amount, final String card) {
        return resources.getQuantityString(R.plurals.ceilings_card_percentage_label, amount, card);

    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.ceilings_card_date_format);
    }

    @Override
    public String getSubtitle() {
        return resources.getString(R.string.ceilings_card_withdrawal_format);
    }

    @Override
    public String getButtonLabel() {
       return resources.getString(R.string.ceilings_card_euro);

    }

    @Override
    public String getErrorMessage() {
        return resources.getString(R.string.ceilings_card_payment_format);

    }
}
