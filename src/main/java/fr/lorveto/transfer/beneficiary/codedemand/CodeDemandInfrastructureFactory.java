/*
 * Supplies the CodeDemandGateway for injection. get resolves nine dependencies from their
 * providers and passes them, with the module, to provideInfrastructure, which delegates to the
 * module's providePresenter. The gateway is thus built from the executor, the code-demand,
 * beneficiary list and beneficiary add interactors, the view, the error provider, resources, the
 * device info manager and the keypass status checker, combined however the module decides.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandGateway;
import fr.lorveto.transfer.beneficiary.codedemand.infrastructure.CodeDemandView;
import fr.lorveto.transfer.beneficiary.codedemand.interactor.BeneficiaryCodeDemandInteractor;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;

public final class CodeDemandInfrastructureFactory implements Factory<CodeDemandGateway> {
    private final CodeDemandModule module;
    private final Provider<Executor> executorProvider;
    private final Provider<BeneficiaryCodeDemandInteractor> interactorProvider;
    private final Provider<BeneficiaryListInteractor> beneficiaryListInteractorAProvider;
    private final Provider<BeneficiaryAddInteractor> beneficiaryAddInteractorAProvider;
    private final Provider<CodeDemandView> codeDemandViewAProvider;
    private final Provider<ErrorProvider> errorProvider;
    private final Provider<Resources> resources;
    private final Provider<DeviceInfoManager> deviceInfoManager;
    private final Provider<StatusChecker> statusCheckerProvider;


    /**
     * The constructor only stores providers; nothing is resolved until get, so building the
     * factory creates no interactor or view.
     */
    public CodeDemandInfrastructureFactory(CodeDemandModule module, Provider<Executor> executorProvider, Provider<BeneficiaryCodeDemandInteractor> interactorProvider, Provider<BeneficiaryListInteractor> beneficiaryListInteractorAProvider, Provider<BeneficiaryAddInteractor> beneficiaryAddInteractorAProvider, Provider<CodeDemandView> codeDemandViewAProvider, Provider<ErrorProvider> errorProvider, Provider<Resources> resources, Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<StatusChecker> statusCheckerProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.interactorProvider = interactorProvider;
        this.beneficiaryListInteractorAProvider = beneficiaryListInteractorAProvider;
        this.beneficiaryAddInteractorAProvider = beneficiaryAddInteractorAProvider;
        this.codeDemandViewAProvider = codeDemandViewAProvider;
        this.errorProvider = errorProvider;
        this.resources = resources;
        // The parameter deviceInfoManagerProvider lands in the field deviceInfoManager; like
        // resources, that field holds a provider despite its name.
        this.deviceInfoManager = deviceInfoManagerProvider;
        this.statusCheckerProvider = statusCheckerProvider;
    }

    @Override
    public CodeDemandGateway get() {
        // The argument order mirrors provideInfrastructure's parameter list, and every call
        // resolves each provider again, so whether instances are shared between gateways depends
        // on each provider's scope.
        return provideInfrastructure(module,
                executorProvider.get(),
                interactorProvider.get(),
                beneficiaryListInteractorAProvider.get(),
                beneficiaryAddInteractorAProvider.get(),
                codeDemandViewAProvider.get(),
                errorProvider.get(),
                resources.get(),
                deviceInfoManager.get(),
                statusCheckerProvider.get());
    }

    /**
     * Static so the same wiring can be invoked with explicit dependencies and no factory instance.
     */
    public static CodeDemandGateway provideInfrastructure(
            CodeDemandModule module,
            Executor executor,
            BeneficiaryCodeDemandInteractor interactor,
            BeneficiaryListInteractor beneficiaryListInteractor,
            BeneficiaryAddInteractor beneficiaryAddInteractor,
            CodeDemandView view,
            ErrorProvider errorProvider,
            Resources resources,
            DeviceInfoManager deviceInfoManager,
            StatusChecker statusChecker) {
        // Preconditions.checkNotNullFromProvides turns a null from providePresenter into an immediate failure at
        // injection.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(executor, interactor, beneficiaryListInteractor, beneficiaryAddInteractor, view, errorProvider, resources, deviceInfoManager, statusChecker));
    }
}
