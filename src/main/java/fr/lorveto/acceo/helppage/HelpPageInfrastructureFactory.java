/*
 * Hands Dagger the help page view by asking the presenter's getView; a null result makes
 * checkNotNullFromProvides throw NullPointerException instead of injecting null.
 */
package fr.lorveto.acceo.helppage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.acceo.helppage.infrastructure.HelpPageView;

/**
 * Dagger help page infrastructure [HelpPageView] Dagger factory
 *
 */
public final class HelpPageInfrastructureFactory {

  public static HelpPageView provideInfrastructure(HelpPagePresenter module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

}
