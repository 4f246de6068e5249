/*
 * Supplies AppModule.getPrimaryColorAttr as an Integer. provide returns the primitive int, which
 * needs no null check, and get() boxes it.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;

public final class ProvideInt implements Factory<Integer> {
  public final AppModule component;

  public ProvideInt(AppModule component) {
    this.component = component;
  }

  @Override
  public Integer get() {
    return provide(component);
  }

  public static ProvideInt create(AppModule component) {
    return new ProvideInt(component);
  }

  public static int provide(AppModule instance) {
    return instance.getPrimaryColorAttr();
  }
}
