/*
 * Passes Android Resources to CommonModule.provideSpecificationLabel and returns the
 * SpecificationLabelProvider; Dagger's Preconditions turns a null return into a
 * NullPointerException.
 */
package fr.lorveto.android.common;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.specification.SpecificationLabelProvider;

public final class SpecificationProvider {

    public static SpecificationLabelProvider provideSpecification(CommonModule module, Resources resources) {
        return Preconditions.checkNotNullFromProvides(module.provideSpecificationLabel(resources));
    }
}
