package net.norvemex.mescomptes.accessibilityspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPageView;

/**
 * Adapter that exposes the view held by the screen wrapper as a provided dependency.
 */
public final class AccessibilityInfrastructureFactory implements Factory<HelpPageView> {
  public static HelpPageView provideAccessibilityInfrastructure(HelpPageScreenWrapper module) {
    // Preconditions.e rejects a null view, so the wrapper must already hold one when the graph is
    // built.
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
