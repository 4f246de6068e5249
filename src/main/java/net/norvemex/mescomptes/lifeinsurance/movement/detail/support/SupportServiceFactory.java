/*
 * Static bridge from the component to SupportModule.provideSupportDetailView. It passes the
 * general executor, the interactor, the decorated view, the error provider and four formatters
 * through unchanged, then null-checks the service the module returns.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.formatter.QuantityFormatter;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport.MovementDetailSupportInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import java.util.concurrent.Executor;

public final class SupportServiceFactory {

    /**
     * Forwards all eight dependencies to the module in the same order; Preconditions.checkNotNullFromProvides rejects a
     * null view.
     */
    public static SupportDetailView proxyProvideSupportDetailView(SupportModule supportModule, Executor executor,
            MovementDetailSupportInteractor detailSupportInteractor,
            MovementDetailSupportView presenter, ErrorProvider errorProvider,
            CurrencyFormatter currencyFormatter, PercentFormatter percentFormatter,
            QuantityFormatter commonFormatter, DateFormatter dateFormatter) {
        // Each call yields a separate service, because the module constructs a new presenter and a
        // new AsyncSupportService every time.
        return Preconditions.checkNotNullFromProvides(supportModule
                .provideSupportDetailView(executor, detailSupportInteractor, presenter, errorProvider, currencyFormatter,
                        percentFormatter, commonFormatter, dateFormatter));
    }
}
