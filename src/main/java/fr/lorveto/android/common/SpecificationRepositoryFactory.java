/*
 * Static helper returning the IbanMapper that provideSpecificationRepository builds from
 * Resources; a null result throws NullPointerException instead of being returned.
 */
package fr.lorveto.android.common;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.specification.repository.IbanMapper;

public final class SpecificationRepositoryFactory {
  public static IbanMapper create(CommonModule instance, Resources resources) {
      return Preconditions.checkNotNullFromProvides(instance.provideSpecificationRepository(resources));
  }
}
