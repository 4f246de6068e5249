/*
 * Static setters that assign the activity's package-visible presenter and viewDecorator fields
 * directly, with no null check. ComponentImpl calls them last in its injection order.
 */
package net.norvemex.mescomptes.demat.deactivation;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController;
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView;

public final class DematNotSubscribedInjector {
  public static void setNotSubscribedInteractor(DematNotSubscribedActivity instance,
                                                NotSubscribedController notSubscribedInteractor) {
    // Stores the controller in the field named presenter; a second call overwrites the first.
    instance.presenter = notSubscribedInteractor;
  }

  public static void setNotSubscribedExecutor(DematNotSubscribedActivity instance,
                                              com.elnovex.executordecorator.ValueHolder<NotSubscribedView> notSubscribedExecutor) {
    instance.viewDecorator = notSubscribedExecutor;
  }
}
