/*
 * Static helper that asks the module's provideSpecification for a SpecificationLabelProvider built
 * from the given Resources, and throws NullPointerException when the module returns null.
 */
package fr.lorveto.android.common;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.specification.SpecificationLabelProvider;

public final class SpecificationFactory {
  public static SpecificationLabelProvider proxyProvideSpecification(CommonModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpecification(resources));
  }
}
