/*
 * Turns a checkbook order into a localized title: the book count picks the plural form and is
 * formatted in, together with a label for the book type.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.res.Resources;

import fr.lorveto.android.common.checkbooks.history.HistoryEntryFormatter;
import fr.lorveto.core.entity.checkbooks.history.CheckbookNoteType;
import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder;

import net.norvemex.mescomptes.R;

public class CheckbooksNotesFormatter implements HistoryEntryFormatter {
    public final Resources resources;

    public CheckbooksNotesFormatter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String format(CheckbookOrder shippingType) {
        // The count is used twice, once to select the plural form and once as the first format
        // argument; the type label is the second. For example, 2 books of NORMAL_NOTES_30 select
        // the plural form for 2, filled with 2 and that type's label.
        return resources.getQuantityString(R.plurals.checkbooks_note_title, shippingType.getBooksCount(), shippingType.getBooksCount(), getNoteTypeLabel(shippingType.getBookType()));
    }

    /**
     * Four known types map to string resources. Any other value gives an empty label, and a null
     * type throws NullPointerException at the switch.
     */
    public final String getNoteTypeLabel(CheckbookNoteType type){
        switch (type) {
            case WALLET_NOTES_30:
                return resources.getString(R.string.checkbooks_wallet_notes_30);
            case NORMAL_NOTES_30:
                return resources.getString(R.string.checkbooks_normal_notes_30);
            case STUB_NOTES_60:
                return resources.getString(R.string.checkbooks_stub_notes_60);
            case NORMAL_NOTES_60:
                return resources.getString(R.string.checkbooks_normal_notes_60);
            default:
                return "";
        }
    }
}
