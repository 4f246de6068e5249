/*
 * Plain factory methods that the component's static factories call to build the screen's parts.
 * The movement interactor and the detail repository make the detail-support interactor. That
 * interactor, together with the view, the error provider and four formatters, makes a
 * SupportDetailPresenter, which is wrapped in an AsyncSupportService. The view decorator is a
 * DecoratorPresenter on the main-thread executor, and provideMovementDetailSupportView unwraps it
 * to that same object.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import fr.lorveto.android.common.formatter.QuantityFormatter;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailPresenter;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.SupportDetailView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailsupport.MovementDetailSupportInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;
import java.util.concurrent.Executor;

public class SupportModule {

    public SupportDetailView provideSupportDetailView(Executor executor,
                                                      MovementDetailSupportInteractor detailSupportInteractor,
                                                      MovementDetailSupportView presenter, ErrorProvider errorProvider,
                                                      CurrencyFormatter currencyFormatter, PercentFormatter percentFormatter,
                                                      QuantityFormatter commonFormatter, DateFormatter dateFormatter) {
        // The constructor takes the formatters in a different order from this method's parameters:
        // date, percent, currency, then quantity. Keep the two lists matched when editing.
        SupportDetailPresenter detailPresenter = new SupportDetailPresenter(errorProvider, dateFormatter,
                percentFormatter, currencyFormatter, commonFormatter, presenter, detailSupportInteractor);
        // Loads go to the given executor. When the view is the decorator, as the component
        // supplies it, the presenter's callbacks are posted to the main-thread executor.
        return new AsyncSupportService(executor, detailPresenter);
    }

    public MovementDetailSupportInteractor provideDetailSupportInteractor(MovementDetailRepository detailRepository,
                                                                          LifeInsuranceMovementInteractor movementInteractor) {
        return new MovementDetailSupportInteractor(detailRepository, movementInteractor);
    }

    /**
     * getDecorated returns the decorator itself, so the presenter talks to the decorator while the fragment
     * registers behind it.
     */
    public MovementDetailSupportView provideMovementDetailSupportView(
            com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> presenter) {
        return presenter.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> provideViewDecorator(
            MainThreadExecutor mainThreadExecutor) {
        // Returns a new decorator on each call; sharing one depends on the DoubleCheck in the
        // component.
        return new DecoratorPresenter(mainThreadExecutor);
    }

    public LifeInsuranceMovementInteractor provideMovementInteractor(MovementRepository movementRepository) {
        return new LifeInsuranceMovementInteractor(movementRepository);
    }
}
