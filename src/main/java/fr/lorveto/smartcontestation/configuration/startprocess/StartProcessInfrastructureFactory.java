/*
 * Obtains the StartProcessView from a StartProcessPresenter via getView(), and throws a
 * NullPointerException rather than handing back a null view.
 */
package fr.lorveto.smartcontestation.configuration.startprocess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.startprocess.infrastructure.StartProcessView;

public final class StartProcessInfrastructureFactory implements Factory<StartProcessView> {
  public static StartProcessView provideInfrastructure(StartProcessPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(presenter.getView());
  }

  @Override
  public StartProcessView get() {
    return null;
  }
}
