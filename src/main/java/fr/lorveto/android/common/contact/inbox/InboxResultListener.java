/*
 * Callback that InboxPresenter.loadMessages uses to hand over a successfully loaded inbox.
 */
package fr.lorveto.android.common.contact.inbox;

import fr.lorveto.core.interactors.contact.GroupedByMonthInbox;

public interface InboxResultListener {

    void onResult(GroupedByMonthInbox inbox);

}
