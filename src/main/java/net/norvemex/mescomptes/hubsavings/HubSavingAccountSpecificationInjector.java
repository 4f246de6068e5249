/*
 * Writes the two dependencies of HubSavingAccountSpecificationActivity straight into its fields,
 * one static method per field. Neither method checks for null or for an existing value, so a
 * second call overwrites the first.
 */
package net.norvemex.mescomptes.hubsavings;

import fr.lorveto.android.common.hubsavings.HubSavingsView;
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenter;

public final class HubSavingAccountSpecificationInjector {
  public static void injectAccountSpecification(HubSavingAccountSpecificationActivity instance,
      AccountSpecificationsPresenter controller) {
    instance.controller = controller;
  }

  public static void injectSpecificationProvider(HubSavingAccountSpecificationActivity instance,
      com.elnovex.executordecorator.ValueHolder<HubSavingsView> decorator) {
    instance.decorator = decorator;
  }
}
