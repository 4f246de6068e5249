/*
 * Hand-built component that assembles the transaction-check objects and injects them into
 * KeypassTransactionCheckObserver instances. The builder collects a TransactionCheckPresenter, a
 * TransactionCheckViewProvider and a CommonComponent, and build fails unless all three are set.
 * registerObserver runs injectObserver, which builds a fresh chain on every call.
 * createInfrastructure and createHandler feed createParams, which adds three values from
 * CommonComponent to make a TransactionCheckInteractor, and createRequest wraps that in a
 * TransactionCheckController. The observer receives the controller plus navigation from the
 * component.
 */
package fr.lorveto.android.common;

import dagger.internal.Preconditions;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckController;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckFactory;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckInteractor;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckRewritePresenter;
import fr.lorveto.keypass.rewrite.transactioncheck.TransactionCheckViewProvider;
import fr.lorveto.shared.keypass.transactioncheck.TransactionCheckPresenter;
import fr.lorveto.shared.keypass.transactioncheck.TransactionCheckSharedProvider;

public final class TransactionCheckComponents {

    /**
     * Uses the NoOpModule overload with null; that constructor only delegates to the no-argument
     * one, so the builder starts with every field null.
     */
    public static TransactionCheckComponentBuilder builder() {
        return new TransactionCheckComponentBuilder(null);
    }

    public static final class TransactionCheckComponentBuilder {
        public TransactionCheckPresenter transactionCheckModule;
        public TransactionCheckViewProvider keypassDependency;
        public CommonComponent component;

        public TransactionCheckComponentBuilder() {
        }

        public TransactionCheckComponentBuilder(NoOpModule token) {
            this();
        }

        /**
         * Each setter rejects null immediately via checkNotNull, so a field still unset in build
         * means its setter was never called.
         */
        public TransactionCheckComponentBuilder setTransactionCheck(TransactionCheckViewProvider transactionCheckDependency) {
            this.keypassDependency = Preconditions.checkNotNull(transactionCheckDependency);
            return this;
        }

        public TransactionCheckComponentBuilder setSharedModule(TransactionCheckPresenter sharedModule) {
            this.transactionCheckModule = Preconditions.checkNotNull(sharedModule);
            return this;
        }

        public TransactionCheckComponentBuilder setComponent(CommonComponent commonComponent) {
            this.component = Preconditions.checkNotNull(commonComponent);
            return this;
        }

        /**
         * The checks run in this order, so an incomplete builder reports the presenter first, then
         * the view provider, then the common component, by throwing IllegalStateException.
         */
        public KeypassTransactionObserverRegistry build() {
            Preconditions.checkBuilderRequirement(transactionCheckModule, TransactionCheckPresenter.class);
            Preconditions.checkBuilderRequirement(keypassDependency, TransactionCheckViewProvider.class);
            Preconditions.checkBuilderRequirement(component, CommonComponent.class);
            return new TransactionCheckComponentImpl(this.transactionCheckModule, keypassDependency, this.component, null);
        }
    }

    public static final class TransactionCheckComponentImpl implements KeypassTransactionObserverRegistry {
        public final TransactionCheckComponentImpl self = this;

        public final TransactionCheckViewProvider transactionCheck;

        public final TransactionCheckPresenter sharedModule;

        public final CommonComponent component;

        public TransactionCheckComponentImpl(TransactionCheckPresenter transactionCheckPresenterParam,
                                             TransactionCheckViewProvider transactionCheckViewProviderParam, CommonComponent commonComponentParam) {
            sharedModule = transactionCheckPresenterParam;
            transactionCheck = transactionCheckViewProviderParam;
            component = commonComponentParam;
        }

        /**
         * build calls this overload with null; the marker is ignored and only the first three
         * arguments are forwarded.
         */
        public TransactionCheckComponentImpl(TransactionCheckPresenter transactionCheckPresenterParam,
                                             TransactionCheckViewProvider transactionCheckViewProviderParam, CommonComponent commonComponentParam,
                                             NoOpModule marker) {
            this(transactionCheckPresenterParam, transactionCheckViewProviderParam, commonComponentParam);
        }

        @Override
        public void registerObserver(KeypassTransactionCheckObserver observer) {
            injectObserver(observer);
        }

        /**
         * Uses new on every call, so two registered observers never share a
         * TransactionCheckController instance.
         */
        public final TransactionCheckController createRequest() {
            return new TransactionCheckController(
                    createParams());
        }

        /**
         * Argument order must match the TransactionCheckInteractor constructor: infrastructure
         * controller, rewrite presenter, then feature flipper, navigation and KeyPass store from
         * the component. checkNotNullFromComponent throws if any of those three getters returns
         * null.
         */
        public final TransactionCheckInteractor createParams() {
            return new TransactionCheckInteractor(
                    createInfrastructure(),
                    createHandler(),
                    Preconditions.checkNotNullFromComponent(component.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(component.getNavigation()),
                    Preconditions.checkNotNullFromComponent(component.getKeyPassStore()));
        }

        public final TransactionCheckRewritePresenter createHandler() {
            // The view provider passes through TransactionCheckFactory.provideTransactionCheck
            // before it reaches the presenter.
            return new TransactionCheckRewritePresenter(TransactionCheckFactory.provideTransactionCheck(transactionCheck));
        }

        /**
         * Fully qualified because this infrastructure controller shares its simple name with the
         * imported rewrite TransactionCheckController.
         */
        public final fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckController createInfrastructure() {
            return new fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckController(TransactionCheckSharedProvider.provideTransactionCheck(sharedModule));
        }

        public final KeypassTransactionCheckObserver injectObserver(KeypassTransactionCheckObserver instance) {
            // The controller is injected before navigation, and getNavigation is called again
            // here, so the observer and the interactor each receive their own call's result.
            TransactionCheckObserverInjector.injectTransactionCheck(instance, createRequest());
            TransactionCheckObserverInjector.injectDependency(instance, Preconditions.checkNotNullFromComponent(component.getNavigation()));
            return instance;
        }
    }
}
