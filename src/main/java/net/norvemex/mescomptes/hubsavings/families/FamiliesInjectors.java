/*
 * Static setters that write each injected value straight into a field of
 * HubSavingsAccountFamiliesFragment. There is no null check or wrapping, so the fragment holds
 * exactly what the component passes.
 */
package net.norvemex.mescomptes.hubsavings.families;

import fr.lorveto.android.common.hubsavings.HubSavingsCallback;
import fr.lorveto.android.common.hubsavings.SavingsAccountActions;
import fr.lorveto.android.common.hubsavings.SavingsHubView;
import fr.lorveto.android.common.hubsavings.families.FamilyView;
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileViewModel;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FamiliesInjectors {
  /**
   * Sets the fragment's controller to the root FamilyView built by createFamiliesController.
   */
  public static void injectFamiliesPresenter(HubSavingsAccountFamiliesFragment instance, FamilyView preferences) {
    instance.controller = preferences;
  }

  public static void injectLifeInsuranceProvider(HubSavingsAccountFamiliesFragment instance,
      com.elnovex.executordecorator.ValueHolder<SavingsAccountActions> preferences) {
    // Stores the shared SavingsAccountActions holder in the aggregationDecorator field.
    instance.aggregationDecorator = preferences;
  }

  public static void injectLifeInsuranceSummary(HubSavingsAccountFamiliesFragment instance, ClientProfileViewModel preferences) {
    instance.clientProfileViewModel = preferences;
  }

  public static void injectDetailsProvider(HubSavingsAccountFamiliesFragment instance,
      com.elnovex.executordecorator.ValueHolder<SavingsHubView> preferences) {
    // Stores the shared SavingsHubView holder in the commonDecorator field.
    instance.commonDecorator = preferences;
  }

  public static void injectFeatureFlags(HubSavingsAccountFamiliesFragment instance, FeatureFlipper preferences) {
    instance.featureFlipper = preferences;
  }

  public static void injectAccountsProvider(HubSavingsAccountFamiliesFragment instance,
      com.elnovex.executordecorator.ValueHolder<HubSavingsCallback> preferences) {
    // Stores the shared HubSavingsCallback holder in the profileDecorator field.
    instance.profileDecorator = preferences;
  }

  public static void injectHelper(HubSavingsAccountFamiliesFragment instance, ProfileResolver preferences) {
    instance.profileClientHelper = preferences;
  }
}
