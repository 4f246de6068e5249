/*
 * Supplies a String from AppModule.getClientKey as a Dagger Factory. Every get runs provide again
 * rather than caching, and a null value throws NullPointerException via checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerUrlFactory implements Factory<String> {
  public final AppModule module;

  public ServerUrlFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return ServerUrlFactory.provide(this.module);
  }

  public static ServerUrlFactory create(AppModule appModule) {
    return new ServerUrlFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getClientKey());
  }
}
