/*
 * Wires the code-demand screen for Dagger. The interactor is built on the injected repository. The
 * presenter receives that interactor along with the list and add interactors, the error provider,
 * resources, device manager and status checker. It is then handed, with an Executor, to
 * ExecutorCodeDemandAdapter, which is what callers get as CodeDemandGateway. The view given to the
 * presenter does not come straight from the host: it is taken from a ValueHolder built around the
 * main-thread executor.
 */
package fr.lorveto.transfer.beneficiary.codedemand

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandPresenter
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import java.util.concurrent.Executor

@Module
class CodeDemandModule {
    @Provides
    fun provideInteractor(repository: BeneficiaryCodeDemandRepository): BeneficiaryCodeDemandInteractor {
        return BeneficiaryCodeDemandInteractor(repository)
    }

    @Provides
    fun providePresenter(executor: Executor,
                                  codeDemandInteractor: BeneficiaryCodeDemandInteractor,
                                  beneficiariesInteractor: BeneficiaryListInteractor,
                                  beneficiariesAddInteractor: BeneficiaryAddInteractor,
                                  view: CodeDemandView,
                                  errorPresenter: ErrorProvider,
                                  resources: Resources,
                                  deviceManager: DeviceInfoManager,
                                  keypassRewriteStatusFacade: StatusChecker
    ): CodeDemandGateway {
        // Callers of CodeDemandGateway receive the adapter, not the presenter, so their calls
        // reach the presenter only through it.
        return ExecutorCodeDemandAdapter(executor, CodeDemandPresenter(codeDemandInteractor, beneficiariesInteractor, beneficiariesAddInteractor, view, errorPresenter, resources, deviceManager, keypassRewriteStatusFacade))
    }

    @Provides
    fun provideView(decorator: ValueHolder<CodeDemandView>): CodeDemandView {
        // Resolving CodeDemandView always goes through the holder built below, so every injection
        // of the view gets the result of getDecorated().
        return decorator.getDecorated()
    }

    @Provides
    fun provideExecutorDecorator(executor: MainThreadExecutor): ValueHolder<CodeDemandView> {
        return ExecutorCodeDemandView(executor)
    }
}
