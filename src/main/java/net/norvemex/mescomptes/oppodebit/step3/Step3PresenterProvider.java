/*
 * Exposes Step3PresenterFactory to Dagger: provide forwards every dependency to createPresenter
 * and passes the result through Dagger's provision null check, which throws if a provider returns
 * null.
 */
package net.norvemex.mescomptes.oppodebit.step3;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.oppodebit.step3.Step3Navigator;
import fr.lorveto.android.common.oppodebit.step3.Step3View;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class Step3PresenterProvider {
    public static Step3Navigator provide(Step3PresenterFactory instance, Executor executor, Step3View step3View, OpposedDebitInteractor opposedDebitInteractor,
            CurrencyFormatter currencyFormatter, DateFormatter dateFormatter, ErrorProvider step3ErrorProvider) {
        // Step3PresenterFactory's own createPresenter always returns a new ExecutorPresenter, so
        // with it this check cannot fail.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, step3View, opposedDebitInteractor, currencyFormatter, dateFormatter, step3ErrorProvider));
    }
}
