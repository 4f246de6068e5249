/*
 * Static provide method that forwards twelve dependencies, in their given order, to
 * OperationModule.createPresenter and returns the OperationPresenter it builds. The
 * OperationLabelPresenter argument is named presenter but is only a dependency of the result, not
 * the result itself.
 */
package fr.lorveto.android.common.account.operation;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.category.CategorySelection;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class OperationPresenterProvider {
    /**
     * Arguments are passed positionally, so any change to createPresenter's parameter order must
     * be mirrored in this call.
     */
    public static OperationPresenter providePresenter(OperationModule module, Executor executor, OperationView view, RopInteractor ropInteractor,
            OperationCategoryRepository operationRepository, OperationLabelPresenter presenter, ErrorProvider errorProvider, CurrencyFormatter currencyFormatter, DateFormatter dateFormatter, Resources resources, FeatureFlipper featureFlipper,
            CategorySelection categorySelection, CarbonFootprintTipsBuilder tipsBuilder) {
        // The created presenter passes through Preconditions.checkNotNullFromProvides before it is returned, so a null
        // module result is not handed out silently.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, ropInteractor, operationRepository, presenter, errorProvider, currencyFormatter, dateFormatter, resources, featureFlipper, categorySelection, tipsBuilder));
    }

}
