/*
 * Factory for a ProfileResolver built by CommonModule.provideSessionHelper from a SessionStore and
 * a FeatureFlipper. It keeps no module or providers, so get always throws
 * UnsupportedOperationException. Callers must use the static provideSharedHelper instead, which
 * also rejects a null result.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedHelperFactory implements Factory<ProfileResolver> {
  @Override
  public ProfileResolver get() {
    // No providers are held for the module's arguments; only the static method is usable.
    throw new UnsupportedOperationException();
  }

  public static ProfileResolver provideSharedHelper(CommonModule instance, SessionStore sessionStore, FeatureFlipper featureFlipper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionHelper(sessionStore, featureFlipper));
  }
}
