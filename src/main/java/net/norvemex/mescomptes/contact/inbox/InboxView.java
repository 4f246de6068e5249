/*
 * Extends the shared-library inbox view with an app-specific showMessages taking the result with
 * its unread count.
 */
package net.norvemex.mescomptes.contact.inbox;

import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;

public interface InboxView extends fr.lorveto.android.common.contact.inbox.InboxView {
  void showMessages(GreenInboxResultViewModel result);
}
