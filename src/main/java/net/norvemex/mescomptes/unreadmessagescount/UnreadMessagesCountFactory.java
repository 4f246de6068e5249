/*
 * Supplies the unread-messages-count view held by an UnreadMessagesCountHolder, and throws if the
 * holder returns null.
 */
package net.norvemex.mescomptes.unreadmessagescount;

import net.norvemex.mescomptes.unreadmessagescount.infrastructure.UnreadMessagesCountView;

public final class UnreadMessagesCountFactory implements dagger.internal.Factory<UnreadMessagesCountView>
{

	public static UnreadMessagesCountView provideUnreadMessagesCount(UnreadMessagesCountHolder instance)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
	}

}
