/*
 * Static setters that write the home activity's controller and view-holder fields. Each is a plain
 * assignment, so a later call overwrites an earlier value and a null argument is stored as given.
 */
package net.norvemex.mescomptes.demat.subscription.home;

import fr.lorveto.demat.subscription.home.infrastructure.HomeController;
import fr.lorveto.demat.subscription.home.infrastructure.HomeView;

public final class SubscriptionHomeActivityInjector {

  public static void injectInfrastructure(DematSubscriptionHomeActivity instance, HomeController infrastructure) {
    instance.controller = infrastructure;
  }

  public static void injectExecutor(DematSubscriptionHomeActivity instance, com.elnovex.executordecorator.ValueHolder<HomeView> executor) {
    instance.viewDecorator = executor;
  }
}
