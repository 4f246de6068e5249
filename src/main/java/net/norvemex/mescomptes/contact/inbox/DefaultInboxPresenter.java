/*
 * Connects the shared-library inbox loader to this app's inbox view. load() asks the loader for
 * received messages. When the listener fires, it turns the month-grouped messages into list items
 * with the same loader, wraps them with the unread count, and passes the result to the view.
 */
package net.norvemex.mescomptes.contact.inbox;

import fr.lorveto.android.common.contact.inbox.InboxResultListener;
import fr.lorveto.android.common.contact.viewmodel.InboxResultViewModel;
import fr.lorveto.core.interactors.contact.GroupedByMonthInbox;
import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;

public class DefaultInboxPresenter implements InboxPresenter {
  public final InboxView view;

  public final fr.lorveto.android.common.contact.inbox.InboxPresenter messageLoader;

  public DefaultInboxPresenter(InboxView view,
      fr.lorveto.android.common.contact.inbox.InboxPresenter messageLoader) {
    this.view = view;
    this.messageLoader = messageLoader;
  }

  @Override
  public void load() {
    // The listener runs on whatever thread the loader uses to deliver results. Nothing here
    // switches threads, so the view passed in must handle that itself.
    this.messageLoader.loadReceived(new InboxResultListener() {
      @Override
      public void onResult(GroupedByMonthInbox received) {
        InboxResultViewModel viewModel = new InboxResultViewModel(getMessageLoader(DefaultInboxPresenter.this).buildItems(received.getMessages()));
        // The flag is true whenever the unread count is non-zero: 3 unread gives true, 0 gives
        // false.
        GreenInboxResultViewModel result = new GreenInboxResultViewModel(viewModel, received.getUnread(), received.getUnread() != 0);
        getView(DefaultInboxPresenter.this).showMessages(result);
      }
    });
  }

  /**
   * These static accessors are how the anonymous listener reaches the outer instance's fields.
   */
  public static InboxView getView(DefaultInboxPresenter instance) {
    return instance.view;
  }

  public static fr.lorveto.android.common.contact.inbox.InboxPresenter getMessageLoader(
      DefaultInboxPresenter instance) {
    return instance.messageLoader;
  }
}
