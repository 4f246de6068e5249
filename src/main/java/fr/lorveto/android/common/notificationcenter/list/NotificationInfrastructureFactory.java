/*
 * Supplies the NotificationListView from a NotificationListModule through Dagger's Factory
 * interface. get asks the module on every call. provide throws NullPointerException if getView
 * yields null, so a missing view fails at injection time.
 */
package fr.lorveto.android.common.notificationcenter.list;

import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListView;

public final class NotificationInfrastructureFactory implements dagger.internal.Factory<NotificationListView> {
  private final NotificationListModule module;

  public NotificationInfrastructureFactory(NotificationListModule module) {
    this.module = module;
  }

  @Override
  public NotificationListView get() {
    return provide(module);
  }

  public static NotificationListView provide(NotificationListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
