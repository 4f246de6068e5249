package net.norvemex.mescomptes.contact;

import net.norvemex.mescomptes.R;

/**
 * Holds two resource ids from the generated R class for the contact screen items.
 */
public final class ContactResourceIds {
    public static final int primaryId = R.id.information_item_accounts;
    public static final int secondaryId = R.id.information_item_manage_card;
}
