package net.norvemex.mescomptes.contact.inbox;

import fr.lorveto.android.common.contact.inbox.CommonInboxView;
import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResult;

/**
 * Inbox view that also receives the grouped message result.
 */
public interface InboxView extends CommonInboxView {
  void showMessages(GreenInboxResult result);
}
