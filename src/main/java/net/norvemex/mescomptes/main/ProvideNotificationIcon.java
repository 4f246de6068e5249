/*
 * Supplies the notification icon int from AppModule.getNotificationIcon. provide returns the
 * primitive without a null check, and get() boxes it into an Integer.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;

public final class ProvideNotificationIcon implements Factory<Integer> {
  public final AppModule component;

  public ProvideNotificationIcon(AppModule component) {
    this.component = component;
  }

  @Override
  public Integer get() {
    return provide(component);
  }

  public static ProvideNotificationIcon create(AppModule component) {
    return new ProvideNotificationIcon(component);
  }

  public static int provide(AppModule instance) {
    return instance.getNotificationIcon();
  }
}
