/*
 * Static setters that SavingHubComponentImpl uses to write the division presenter, the two cached
 * ValueHolders and the feature flipper into SavingHubFragment's fields. They are plain assignments
 * with no checks or ordering rules; every value the component passes has already gone through a
 * Preconditions check.
 */
package net.norvemex.mescomptes.hubsavings.division;

import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.android.common.hubsavings.SavingsHubScreen;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class DivisionFragmentInjector {
  public static void injectSummaryProvider(SavingHubFragment instance,
      com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> aggregationDecorator) {
    instance.aggregationDecorator = aggregationDecorator;
  }

  public static void injectPresenter(SavingHubFragment instance, DivisionActions controller) {
    instance.controller = controller;
  }

  public static void injectViewProvider(SavingHubFragment instance,
      com.elnovex.executordecorator.ValueHolder<SavingsHubScreen> decorator) {
    instance.decorator = decorator;
  }

  public static void injectFeatureFlipper(SavingHubFragment instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }
}
