/*
 * Supplies the accessibility help page view from the AccessibilityHelpPagePresenter's getView in
 * one static call. The view is not created here, and a null view throws NullPointerException
 * through checkNotNullFromProvides.
 */
package fr.lorveto.acceo.helppage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityHelpPageView;

/**
 * Accessibility help page infrastructure [AccessibilityHelpPageView] Dagger factory
 *
 */
public final class HelpPageInfrastructureFactory {

  public static AccessibilityHelpPageView provideInfrastructure(AccessibilityHelpPagePresenter module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
