/*
 * Creates the screen's objects from their inputs without caching; TaxationComponent and the
 * factories decide how often each method runs. The presenter chain it builds is an
 * ExecutorTaxationPresenter around a TaxationDetailPresenter. That presenter's view is whatever
 * getDecorated returns from the holder created here, which for ExecutorDecorator is the decorator
 * itself.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailPresenter;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation.MovementDetailTaxationInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

class TaxationModule {
    @NotNull
    TaxationDetailView createPresenter(
        @NotNull Executor executor,
        @NotNull MovementDetailTaxationInteractor detailInteractor,
        @NotNull MovementTaxationView view,
        @NotNull ErrorProvider errorProvider,
        @NotNull CurrencyFormatter moneyFormatter,
        @NotNull PercentFormatter percentFormatter,
        @org.jetbrains.annotations.NotNull DateFormatter dateFormatter
    ) {
        // The executor wraps only the request side; results reach the view that was passed in. The
        // formatters are handed on in a different order than received: date, percent, then money.
        return new ExecutorTaxationPresenter(executor, new TaxationDetailPresenter(errorProvider, dateFormatter, percentFormatter, moneyFormatter, view, detailInteractor));
    }

    @NotNull
    MovementDetailTaxationInteractor provideDetailInteractor(@NotNull TaxationRepository repository, @NotNull LifeInsuranceMovementInteractor detailInteractor) {
        return new MovementDetailTaxationInteractor(repository, detailInteractor);
    }

    MovementTaxationView providePresenter(com.elnovex.executordecorator.ValueHolder<MovementTaxationView> view) {
        // Returns the holder's decorated view. ExecutorDecorator returns itself, so the
        // presenter's calls go through its executor and its null check.
        return view.getDecorated();
    }

    com.elnovex.executordecorator.ValueHolder<MovementTaxationView> provideExecutorDecorator(MainThreadExecutor executor) {
        // The new holder starts with no value, so view calls made before setValue are dropped.
        return new ExecutorDecorator(executor);
    }

    @NotNull
    LifeInsuranceMovementInteractor provideMovementInteractor(@NotNull MovementRepository repository) {
        return new LifeInsuranceMovementInteractor(repository);
    }
}
