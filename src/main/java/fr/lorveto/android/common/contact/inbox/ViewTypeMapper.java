/*
 * Maps each kind of inbox row, month header or message, to the integer view type the list uses.
 */
package fr.lorveto.android.common.contact.inbox;

import fr.lorveto.android.common.contact.viewmodel.InboxMessageViewModel;
import fr.lorveto.android.common.contact.viewmodel.InboxMonthViewModel;

public interface ViewTypeMapper {

    /**
     * Called back by a message row resolving its own type.
     */
    int getMessageViewType(final InboxMessageViewModel item);

    int getHeaderViewType(final InboxMonthViewModel item);

}
