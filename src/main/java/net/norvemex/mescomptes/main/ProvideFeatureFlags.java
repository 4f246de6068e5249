/*
 * Supplies the FeatureFlag list from AppModule.getFeatureFlags. provide, reached from get() or
 * called directly, throws on a null list but lets an empty one through unchanged. create is a
 * static form of the constructor.
 */
package net.norvemex.mescomptes.main;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.featureflipper.FeatureFlag;

public final class ProvideFeatureFlags implements Factory<List<FeatureFlag>> {
  public final AppModule component;

  public ProvideFeatureFlags(AppModule component) {
    this.component = component;
  }

  @Override
  public List<FeatureFlag> get() {
    return provide(component);
  }

  public static ProvideFeatureFlags create(AppModule component) {
    return new ProvideFeatureFlags(component);
  }

  public static List<FeatureFlag> provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFeatureFlags());
  }
}
