/*
 * Supplies a BaseFieldsPresenter built by NonPokaFieldsSecondaryModule rather than
 * NonPokaFieldsModule. The Resources and CurrencyFormatter are passed straight through, and a null
 * result is rejected with a NullPointerException.
 */
package fr.lorveto.personalloan.nonpoka.fields;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

public final class NonPokaFieldsInfrastructureProviderFactory {
    public static BaseFieldsPresenter provideInfrastructure(NonPokaFieldsSecondaryModule nonPokaFieldsSecondaryModule, Resources resources, CurrencyFormatter currencyFormatter) {
        return Preconditions.checkNotNullFromProvides(nonPokaFieldsSecondaryModule.createFieldsPresenter(resources, currencyFormatter));
    }
}
