/*
 * Supplies a String from AppModule.getAppUuid. get delegates to the static provide, so each call
 * queries the module again, and a null value throws NullPointerException via
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientIdFactory implements Factory<String> {
  public final AppModule module;

  public ClientIdFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return ClientIdFactory.provide(this.module);
  }

  public static ClientIdFactory create(AppModule appModule) {
    return new ClientIdFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getAppUuid());
  }
}
