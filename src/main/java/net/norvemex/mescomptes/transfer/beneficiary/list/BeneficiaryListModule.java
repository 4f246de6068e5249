/*
 * Builds the beneficiary-list objects that the component wires together. Both presenter builders
 * create a real presenter and wrap it so that its entry calls run on the given executor: the list
 * presenter goes inside ExecutorBoundStarter, and the PayLib quick-access presenter goes inside
 * ExecutorBoundPresenter. The quick-access view takes two steps. provideExecutorDecorator creates
 * a DelegatingBeneficiaryListView that posts view calls onto the main-thread executor, and
 * provideView returns that same object through getDecorated(). Presenter output therefore reaches
 * whichever real view is later installed with setValue().
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.IbanFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenterImpl;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.transfer.beneficiary.BeneficiaryInitials;

public class BeneficiaryListModule {

    /**
     * The launcher is only ever returned wrapped, so calling start() on it queues the presenter's
     * start() on the executor instead of running it on the caller's thread. A new presenter and
     * wrapper are built on every call.
     */
    public BeneficiaryListLauncher provideInteractor(SessionStore sessionStore,
                                                    final Executor executor,
                                                    BeneficiaryListView beneficiaryListView,
                                                    BeneficiaryListInteractor beneficiaryListInteractor,
                                                    ErrorProvider errorProvider,
                                                    IbanFormatter ibanFormatter,
                                                    FeatureFlipper featureFlipper,
                                                    DeviceInfoManager deviceInfoManager,
                                                    BeneficiaryStringTransformer string,
                                                    StatusRepository statusRepository) {
        // The parameter named string is the BeneficiaryStringTransformer; the component passes a
        // BeneficiaryInitials here.
        BeneficiaryListPresenterImpl beneficiaryListPresenter = new BeneficiaryListPresenterImpl(sessionStore, beneficiaryListView, beneficiaryListInteractor, errorProvider, ibanFormatter, featureFlipper, deviceInfoManager, string, statusRepository);
        return new ExecutorBoundStarter(executor, beneficiaryListPresenter);
    }

    public PayLibQuickAccessPresenter providePresenter(Executor executor,
                                                PayLibQuickAccessView payLibQuickAccessView,
                                                final StatusInteractor statusInteractor,
                                                final DeviceInfoManager deviceInfoManager,
                                                FeatureFlipper featureFlipper,
                                                ErrorProvider errorProvider,
                                                SessionStore sessionStore,
                                                PhoneNumberInteractor phoneNumberInteractor) {
        PayLibQuickAccessPresenterImpl presenter = new PayLibQuickAccessPresenterImpl(payLibQuickAccessView, statusInteractor, deviceInfoManager, featureFlipper, errorProvider, sessionStore, phoneNumberInteractor);
        // The wrapper forwards load() and onQuickAccessRequested() through executor.execute. In
        // the component, this executor comes from mainComponent.getExecutor(), while the view side
        // uses getMainThreadExecutor().
        return new ExecutorBoundPresenter(executor, presenter);
    }

    public PayLibQuickAccessView provideView(com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> decorator){
        // For DelegatingBeneficiaryListView, getDecorated() returns the holder itself. The
        // presenter therefore talks to the deferring wrapper, not to a real view.
        return decorator.getDecorated();
    }

    public BeneficiaryStringTransformer createBeneficiary(){
        // Returns a new instance on every call; nothing is cached.
        return new BeneficiaryInitials();
    }

    public com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> provideExecutorDecorator(MainThreadExecutor executor) {
        // The decorator starts with no delegate, so any view call that runs before setValue() is
        // dropped.
        return new DelegatingBeneficiaryListView(executor);
    }

}
