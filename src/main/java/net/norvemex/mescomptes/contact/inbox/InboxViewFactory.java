/*
 * Static bridge to InboxModule.provideView that rejects a null result.
 */
package net.norvemex.mescomptes.contact.inbox;

import dagger.internal.Preconditions;

public final class InboxViewFactory {
  public static InboxView provide(InboxModule instance, com.elnovex.executordecorator.ValueHolder<InboxView> decorator) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(decorator));
  }
}
