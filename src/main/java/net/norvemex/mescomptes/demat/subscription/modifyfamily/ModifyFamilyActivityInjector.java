/*
 * Static setters for the family-modification activity's controller and view-holder fields. Each
 * plainly assigns its argument, so a repeated call replaces the earlier value and null is stored
 * unchanged.
 */
package net.norvemex.mescomptes.demat.subscription.modifyfamily;

import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView;

public final class ModifyFamilyActivityInjector {

  public static void injectInfrastructure(DematSubscriptionModifyFamilyActivity instance, ModifyFamilyController infrastructure) {
    instance.controller = infrastructure;
  }

  public static void injectExecutor(DematSubscriptionModifyFamilyActivity instance, com.elnovex.executordecorator.ValueHolder<ModifyFamilyView> executor) {
    instance.viewDecorator = executor;
  }
}
