/*
 * Hands the cached screen ValueHolder to SavingHubModule.provideHubSavingsView and returns the
 * resulting non-null SavingsHubScreen, or throws NullPointerException.
 */
package net.norvemex.mescomptes.hubsavings.division;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import fr.lorveto.android.common.hubsavings.SavingsHubScreen;

public final class DivisionViewFactory {
  public static SavingsHubScreen provideView(SavingHubModule instance,
      com.elnovex.executordecorator.ValueHolder<SavingsHubScreen> decorator) {
    return checkNotNullFromProvides(instance.provideHubSavingsView(decorator));
  }
}
