/*
 * Static provider that turns the executor-bound holder into a plain HubSavingsView through the
 * module's unwrapDecorated; a null result raises NullPointerException.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.hubsavings.HubSavingsView;

public final class HubSavingsViewFactory {
  public static HubSavingsView provideHubSavingsView(AccountSpecificationsPresenterModule instance,
      com.elnovex.executordecorator.ValueHolder<HubSavingsView> decorated) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapDecorated(decorated));
  }
}
