/*
 * Factory that returns the PushToggle produced by CommonModule.providePushHandler. It depends only
 * on the module, so get and the static providePushManager differ only in whether the module comes
 * from the field or from the argument.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.push.PushToggle;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushManagerFactory implements Factory<PushToggle> {
  public final CommonModule module;

  public PushManagerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public PushToggle get() {
    return providePushManager(module);
  }

  public static PushManagerFactory create(CommonModule module) {
    return new PushManagerFactory(module);
  }

  public static PushToggle providePushManager(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePushHandler());
  }
}
