/*
 * Supplies the BaseFieldsPresenter that NonPokaFieldsModule.createFieldsPresenter builds from the
 * given Resources and CurrencyFormatter. A null presenter is rejected with a NullPointerException.
 */
package fr.lorveto.personalloan.nonpoka.fields;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

public final class NonPokaFieldsInfrastructureFactory {
    public static BaseFieldsPresenter provideInfrastructure(NonPokaFieldsModule nonPokaFieldsModule, Resources resources, CurrencyFormatter currencyFormatter) {
        // Each call invokes createFieldsPresenter again, and no instance is held here.
        return Preconditions.checkNotNullFromProvides(nonPokaFieldsModule.createFieldsPresenter(resources, currencyFormatter));
    }
}
