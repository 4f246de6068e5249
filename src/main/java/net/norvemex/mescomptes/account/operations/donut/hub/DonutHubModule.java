/*
 * Declares how the donut hub pieces are constructed. provideDonutHub nests presenters: a
 * DonutPresenter built from the repository and formatters feeds a DonutHubPresenterImpl, which is
 * wrapped in an ExecutingDonutHub so loadDonut runs on the supplied executor. The view side is
 * built in two steps: provideHubListenerProvider makes an ExecutingDonutHubListener bound to the
 * main-thread executor, and provideHubListener unwraps a holder into the DonutHubView.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenterImpl;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubPresenter;
import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.pfm.interactors.DonutInteractor;
import fr.lorveto.rop.interactors.OperationStatistics;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class DonutHubModule {

    /**
     * A new OperationStatistics is created on every call, pairing the ROP interactor with the
     * given clock.
     */
    public OperationStatistics provideInteractor(RopInteractor rop, org.threeten.bp.Clock clock) {
        return new OperationStatistics(rop, clock);
    }

    public DonutHubPresenter provideDonutHub(Executor executor, DonutHubView hubListener, OperationCategoryRepository operationProvider, CurrencyFormatter formatter, PercentFormatter formatProvider, OperationStatistics interactor, DonutInteractor pfmInteractor, FeatureFlipper featureFlipper, AccountsInteractor2 comptesInteractor) {
        return new ExecutingDonutHub(
                executor,
                new DonutHubPresenterImpl(
                        hubListener, interactor, pfmInteractor, featureFlipper, comptesInteractor,
                        new DonutPresenter(operationProvider, formatter, formatProvider)
                )
        );
    }

    /**
     * Returns the holder's getDecorated() result; for ExecutingDonutHubListener that is the
     * listener itself, so view calls pass through its main-thread executor.
     */
    public DonutHubView provideHubListener(com.elnovex.executordecorator.ValueHolder<DonutHubView> provider) {
        return provider.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<DonutHubView> provideHubListenerProvider(MainThreadExecutor executor) {
        // Each call creates a separate listener with no view attached yet; setValue must be called
        // on it before shown results reach a screen.
        return new ExecutingDonutHubListener(executor);
    }

}
