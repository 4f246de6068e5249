/*
 * Factory methods that assemble the checkbook-order feature: the presenter and interactor are
 * built from their collaborators, and each callback interface is backed by a decorator that posts
 * calls through an executor. Calls from the presenter toward views go through MainThreadExecutor
 * holders whose real target is attached later with setValue(). Calls toward the presenter go
 * through plain Executor decorators that wrap the presenter itself. Each provide*Decorator /
 * provide* pair must work on one shared holder instance, because the presenter calls the object
 * from getDecorated() while the view attaches through the holder.
 */
package net.norvemex.mescomptes.checkbooks.order;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.core.interactors.checkbooks.CheckbooksOrderInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class CheckbooksOrderModule {


    /**
     * Passes its arguments through in the same order; when the four callbacks are the holder
     * decorators built below, presenter calls made before a view attaches are silently dropped
     * rather than failing.
     */
    public CheckbooksOrderPresenter createViewModel(CheckbooksOrderUiListener uiListener,
                                          CheckbooksOrderInitView orderView,
                                          CheckbooksOrderValidationCallback validationCallback,
                                          CheckbooksOrderSaveCallback orderSaver,
                                          CheckbooksOrderInteractor checkbookRequestFormPresenter,
                                          MaskedNumberFormatter maskedNumberFormatter,
                                          ErrorProvider errorProvider,
                                          Resources resources,
                                          FeatureFlipper featureFlipper) {
        return new CheckbooksOrderPresenter(uiListener, orderView, validationCallback,
                orderSaver, checkbookRequestFormPresenter,
                maskedNumberFormatter, errorProvider, resources, featureFlipper);
    }

    public CheckbooksOrderInteractor createInteractor(CheckbookOrderRepository repository,
                                               CheckbookOrderCreator orderCreator,
                                               CheckbookOrderCanceller orderCanceller,
                                               CheckbooksOrderSession orderSession,
                                               AccountsInteractor2 accountsPresenter) {
        return new CheckbooksOrderInteractor(repository,
                orderCreator,
                orderCanceller,
                orderSession,
                accountsPresenter);
    }

    /**
     * Returned under its holder type so the view side can attach itself with setValue(); the same
     * object serves as the listener through getDecorated().
     */
    public ValueHolder<CheckbooksOrderUiListener> provideUiListenerDecorator(
            MainThreadExecutor executor) {
        return new CheckbooksOrderUiListenerDecorator(executor);
    }

    /**
     * Same holder pattern for the init view: whoever keeps this ValueHolder attaches the view, and
     * providePresenter hands the decorator itself to the presenter.
     */
    public ValueHolder<CheckbooksOrderInitView> providePresenterDecorator(
            MainThreadExecutor executor) {
        return new CheckbooksOrderPresenterDecorator(executor);
    }

    /**
     * Wraps the presenter so error-handler calls run as tasks on the given executor; the delegate
     * is fixed here, so there is no attach step.
     */
    public CheckbooksOrderErrorHandler provideErrorHandler(Executor executor, CheckbooksOrderPresenter loader) {
        return new ExecutorErrorHandlerDecorator(executor, loader);
    }

    /**
     * The decorator itself is returned as the listener, so the loader calls go through the
     * executor. The view attaches later with setValue().
     */
    public CheckbooksOrderUiListener provideUiListener(ValueHolder<CheckbooksOrderUiListener> decorator) {
        return decorator.getDecorated();
    }

    public CheckbooksOrderInitView providePresenter(ValueHolder<CheckbooksOrderInitView> decorator) {
        return decorator.getDecorated();
    }

    /**
     * goBack() requests reach the presenter only when the executor runs the task, so the caller
     * returns before the presenter handles navigation.
     */
    public CheckbooksOrderNavigator provideNavigator(Executor executor, CheckbooksOrderPresenter loader) {
        return new ExecutorNavigatorDecorator(executor, loader);
    }


    /**
     * The decorator's getDecorated() returns the decorator itself, so callers get the main-thread wrapper
     * rather than a bare view.
     */
    public CheckbooksOrderValidationCallback provideValidationCallback(ValueHolder<CheckbooksOrderValidationCallback> checkbooksOrderValidationCallbackDecorator) {
        return checkbooksOrderValidationCallbackDecorator.getDecorated();
    }

    /**
     * Each call creates a new decorator, so the callback given to the presenter and the holder
     * given to the view are connected only if this same instance is passed to both.
     */
    public ValueHolder<CheckbooksOrderValidationCallback> provideValidationCallbackDecorator(MainThreadExecutor executor) {
        return new CheckbooksOrderValidationCallbackDecorator(executor);
    }

    public CheckbooksOrderSaveCallback provideSaveCallback(ValueHolder<CheckbooksOrderSaveCallback> checkbooksOrderSaveCallbackDecorator) {
        return checkbooksOrderSaveCallbackDecorator.getDecorated();
    }

    /**
     * Save results use the same main-thread holder pattern as the validation callback.
     */
    public ValueHolder<CheckbooksOrderSaveCallback> provideSaveCallbackDecorator(MainThreadExecutor executor) {
        return new CheckbooksOrderSaveCallbackDecorator(executor);
    }

    /**
     * The presenter handles a result whenever the executor runs the task, which may be after
     * onResult() has returned.
     */
    public CheckbooksOrderResultCallback provideResultCallback(Executor executor, CheckbooksOrderPresenter loader) {
        return new ExecutorResultCallbackDecorator(executor, loader);
    }
}
