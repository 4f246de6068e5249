/*
 * Supplies the ApplicationName from AppModule.getVersioningApp. get() and create go through the
 * stored module, and provide throws NullPointerException when the module returns null rather than
 * letting it be injected.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ProvideVersioning implements Factory<ApplicationName> {
  public final AppModule component;

  public ProvideVersioning(AppModule component) {
    this.component = component;
  }

  @Override
  public ApplicationName get() {
    return provide(component);
  }

  public static ProvideVersioning create(AppModule component) {
    return new ProvideVersioning(component);
  }

  public static ApplicationName provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getVersioningApp());
  }
}
