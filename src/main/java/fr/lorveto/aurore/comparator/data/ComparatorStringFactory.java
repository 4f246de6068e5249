package fr.lorveto.aurore.comparator.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ApplicationName;

/**
 * Supplies the String returned by getParcoursMetierName for the given application name.
 */
public final class ComparatorStringFactory {
  public static String provideInstance(ParcoursMetierNameMapper instance,
      ApplicationName applicationName) {
    // Passed through Preconditions.checkNotNullFromProvides, so the mapper must not return null.
    return Preconditions.checkNotNullFromProvides(instance.getParcoursMetierName(applicationName));
  }
}
