package net.norvemex.mescomptes.contact;

import net.norvemex.mescomptes.R;

/**
 * Holds two drawable ids (the hint icon) from the generated R class for the contact screen items.
 */
public final class ContactResourceIds {
    public static final int primaryId = R.drawable.information_item_accounts;
    public static final int secondaryId = R.drawable.information_item_manage_card;
}
