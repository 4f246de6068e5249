/*
 * Provides the account screen's interactor, presenter, operation navigation and main-thread view
 * holder, keeping the Context and aggregation flag given at construction. The presenter chain runs
 * through a ValueHolder: provideExecutorDecorator builds the holder, unwrapView can supply the
 * AccountView that providePresenter needs from such a holder, and providePresenter wraps an
 * AccountPresenter inside an ExecutorAccountView.
 */
package net.norvemex.mescomptes.account;

import android.content.Context;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

import java.util.concurrent.Executor;

public class AccountModule {

    public final Context context;
    public final boolean aggregationEnabled;

    /**
     * The one-argument form turns aggregation off, so provideAccountInteractor uses the plain
     * repository.
     */
    public AccountModule(Context context) {
        this.context = context;
        aggregationEnabled = false;
    }

    public AccountModule(Context context, boolean aggregationEnabled) {
        this.context = context;
        this.aggregationEnabled = aggregationEnabled;
    }

    public AccountsInteractor2 provideAccountInteractor(AccountRepository repository, SessionStore sessionStore, TermsRepository aggregationRepository, QuickActionsConfig interactor) {
        // With aggregation on, the terms repository fills both repository slots; with it off, the
        // plain repository comes first and the terms repository is still passed second.
        AccountRepository repo = aggregationEnabled ? aggregationRepository : repository;
        return new AccountsInteractor2(repo, aggregationRepository,interactor, sessionStore);
    }

    public AccountView2 providePresenter(Executor executor, AccountView v, AccountsInteractor2 interactor, ErrorProvider errorProvider, AccountQuickActionsBuilder quickActionsBuilder, FeatureFlipper featureFlipper, AuthenticationRepository authenticationRepository) {
        // The AccountPresenter is wrapped in ExecutorAccountView together with the given executor.
        return new ExecutorAccountView(executor, new AccountPresenter(v, interactor, errorProvider, quickActionsBuilder, featureFlipper, authenticationRepository));
    }

    /**
     * Uses the context argument, not the module's own field.
     */
    public OperationNavigatorFactory provideOperationsGateway(Context context, LoginNavigator navigator) {
        return new AccountOperationCommandFactory(context, navigator);
    }

    public AccountQuickActionsBuilder provideOperationsInteractor(OperationNavigatorFactory operationNavigatorFactory, AccountEligibility filters) {
        return new QuickActionMapper(operationNavigatorFactory, filters);
    }

    public AccountView unwrapView(com.elnovex.executordecorator.ValueHolder<AccountView> view) {
        return view.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<AccountView> provideExecutorDecorator(MainThreadExecutor executor) {
        // Each call builds a new holder on the given main-thread executor.
        return new MainThreadAccountView(executor);
    }

    public Context getContext() {
        return context;
    }
}
