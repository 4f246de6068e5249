/*
 * Wires beneficiary code activation. A ValueHolder dispatcher built on the main-thread executor
 * supplies the view. The service is ActivationServiceImpl wrapped in ActivationServiceExecutor on
 * the plain executor, and it is fed by the view and by an interactor built over the repository.
 * The decorator must therefore be resolved before the view, and the view and the interactor before
 * the service.
 */
package fr.lorveto.transfer.beneficiary.activation

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationService
import fr.lorveto.transfer.beneficiary.activation.infrastructure.ActivationServiceImpl
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository
import java.util.concurrent.Executor

/**
 * Provides the presenter, the view and its decorator, and the interactor.
 */
class BeneficiaryActivationModule {

    /**
     * The view handed out is whatever the holder's getDecorated returns, taken from the dispatcher
     * built in provideActivationDecorator.
     */
    fun provideActivationView(decorator: @JvmSuppressWildcards ValueHolder<BeneficiaryCodeActivationView>): BeneficiaryCodeActivationView =
        decorator.getDecorated()

    fun provideActivationDecorator(executor: MainThreadExecutor): ValueHolder<BeneficiaryCodeActivationView> =
        ActivationViewDispatcher(executor)

    /**
     * Two executors are involved: this plain Executor drives the service wrapper, while the view
     * holder was built on MainThreadExecutor. Only the wrapper is returned, never the bare
     * ActivationServiceImpl.
     */
    fun provideActivationPresenter(executor: Executor,
                              view: BeneficiaryCodeActivationView,
                              interactor: BeneficiaryCodeActivationInteractor,
                              errorPresenter: ErrorProvider,
                              resources: Resources): ActivationService =
        ActivationServiceExecutor(executor, ActivationServiceImpl(interactor, view, errorPresenter, resources))

    fun provideActivationInteractor(repository: BeneficiaryCodeActivationRepository): BeneficiaryCodeActivationInteractor =
        BeneficiaryCodeActivationInteractor(repository)

}
