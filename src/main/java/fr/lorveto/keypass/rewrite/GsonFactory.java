/*
 * Supplies a Gson by calling provideGson on a fixed KeypassRewriteModule each time get() runs. The
 * module takes no inputs here, so whether calls share one Gson depends on the module.
 */
package fr.lorveto.keypass.rewrite;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  public final KeypassRewriteModule module;

  public GsonFactory(KeypassRewriteModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(KeypassRewriteModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(KeypassRewriteModule instance) {
    // Preconditions.checkNotNullFromProvides wraps the module result before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
