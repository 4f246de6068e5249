/*
 * Maps a checkbook shipping type to its localized description, read from the resources supplied at
 * construction.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.res.Resources;

import fr.lorveto.android.common.checkbooks.history.HistoryEventFormatter;
import fr.lorveto.core.entity.checkbooks.history.CheckbookShippingType;

import net.norvemex.mescomptes.R;

public class CheckbooksRegistrationFormatter implements HistoryEventFormatter {
    public final Resources resources;

    public CheckbooksRegistrationFormatter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String format(CheckbookShippingType type) {
        // Three known types each have their own string. Any other value returns an empty string,
        // and a null type throws NullPointerException at the switch.
        switch (type) {
            case REGISTERED_TO_ADDRESS:
                return resources.getString(R.string.checkbooks_registred_to_address);
            case AGENCY_PROVISION:
                return resources.getString(R.string.checkbooks_agency_provision);
            case FOLLOWED_TO_ADDRESS:
                return resources.getString(R.string.checkbooks_followed_to_address);
            default:
                return "";
        }
    }
}
