/*
 * Factory methods for the movement screen's objects: the interactor around a repository, the view
 * holder around the main-thread executor, the view taken from that holder, and the presenter. The
 * presenter is a MovementPresenterImpl wrapped in an ExecutorMovementListener together with the
 * given executor.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.util.concurrent.Executor;

public class MovementModule {

    public LifeInsuranceMovementInteractor provideInteractor(MovementRepository repository) {
        return new LifeInsuranceMovementInteractor(repository);
    }

    /**
     * The holder is an ExecutorMovementView built on the given main-thread executor.
     */
    public com.elnovex.executordecorator.ValueHolder<MovementView> createViewDecorator(MainThreadExecutor executor) {
        return new ExecutorMovementView(executor);
    }

    public MovementView unwrapView(com.elnovex.executordecorator.ValueHolder<MovementView> viewDecorator) {
        return viewDecorator.getDecorated();
    }

    public MovementListener createPresenter(Executor fragmentExecutor,
                                      LifeInsuranceMovementInteractor interactor,
                                      MovementView movementView, ErrorProvider errorMapper,
                                      CurrencyFormatter amountFormatter,
                                      PercentFormatter rateFormatter,
                                      DateFormatter dateFormatter) {
        // Arguments are reordered to match the constructor: interactor, error mapper, then the
        // date, amount and rate formatters, then the view.
        return new ExecutorMovementListener(fragmentExecutor, new MovementPresenterImpl(interactor, errorMapper, dateFormatter, amountFormatter, rateFormatter, movementView));
    }
}
