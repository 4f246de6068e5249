package fr.lorveto.aurore.comparator.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ApplicationName;

/**
 * Supplies the String returned by getApplicationCode for the given application name.
 */
public final class VersioningStringFactory {
  public static String provideInstance(ApplicationCodeMapper instance,
      ApplicationName applicationName) {
    // Passed through Preconditions.checkNotNullFromProvides, so the mapper must not return null.
    return Preconditions.checkNotNullFromProvides(instance.getApplicationCode(applicationName));
  }
}
