/*
 * Supplies the HelpPageView for the accessibility graph by reading it from a
 * HelpPageScreenWrapper. get and the static provideAccessibilityInfrastructure both call the
 * wrapper's getView and null-check the result, and AccessibilitySpaceComponentImpl calls the
 * static form directly.
 */
package net.norvemex.mescomptes.accessibilityspace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPageView;

public final class AccessibilityInfrastructureFactory implements Factory<HelpPageView> {
  public final HelpPageScreenWrapper module;

  public AccessibilityInfrastructureFactory(HelpPageScreenWrapper module) {
    this.module = module;
  }

  @Override
  public HelpPageView get() {
    return provideAccessibilityInfrastructure(module);
  }

  /**
   * create only stores the wrapper; no view is read until get or the static method runs.
   */
  public static AccessibilityInfrastructureFactory create(HelpPageScreenWrapper module) {
    return new AccessibilityInfrastructureFactory(module);
  }

  public static HelpPageView provideAccessibilityInfrastructure(HelpPageScreenWrapper module) {
    // Preconditions.checkNotNullFromProvides rejects a null view, so the wrapper must already hold one when the graph is
    // built.
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
