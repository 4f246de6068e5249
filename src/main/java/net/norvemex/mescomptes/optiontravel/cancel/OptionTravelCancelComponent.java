/*
 * Wires the travel option cancel screen's controller in Dagger's style. The builder takes the main
 * component and the cancel module, each non-null and both required. inject hands the activity an
 * OptionTravelCancelActions around a newly assembled interactor. createInteractor gathers the
 * restitution, three repositories with mock-capable factories, the general conditions URL
 * repository and the presenter. Every value taken from the main component is checked for null at
 * the moment it is read, and one feature flag read decides the mocked argument for all three
 * repository factories together.
 */
package net.norvemex.mescomptes.optiontravel.cancel;

import dagger.internal.Preconditions;
import fr.lorveto.option_travel.OptionTravelStringFormatter;
import fr.lorveto.option_travel.cancel.CancelInfrastructureFactory;
import fr.lorveto.option_travel.cancel.CancelRepositoryFactory;
import fr.lorveto.option_travel.cancel.CancelRestitutionFactory;
import fr.lorveto.option_travel.cancel.OptionTravelCancelModule;
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelActions;
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelPresenter;
import fr.lorveto.option_travel.cancel.interactor.OptionTravelCancelInteractor;
import fr.lorveto.option_travel.init.repository.InitRepositoryFactory;
import fr.lorveto.option_travel.init.repository.OptionTravelRepositoryFactory;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory;
import fr.lorveto.option_travel.restitution.RestitutionRepositoryFactory2;
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository;
import fr.lorveto.shared.android.formatter.AccountNumberFormatter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * The travel option cancel screen's component, as OptionTravelCancelActivity builds it
 * (builder().mainModule(..).cancelModule(..).build().inject(..)), after the app's other option
 * travel components. The screen's base members come from GreenActivity's own injection; this
 * one sets its controller, built fresh for each injection.
 */
public final class OptionTravelCancelComponent implements OptionTravelCancelInjector {

    private final MainComponent mainModule;
    private final OptionTravelCancelModule cancelModule;
    /**
     * These factory instances live as long as the component, so every injection reuses them while
     * the objects they provide are made anew.
     */
    private final OptionTravelRepositoryFactory initRepositoryModule = new OptionTravelRepositoryFactory();
    private final RestitutionRepositoryFactory restitutionRepositoryModule = new RestitutionRepositoryFactory();

    private OptionTravelCancelComponent(MainComponent mainModule, OptionTravelCancelModule cancelModule) {
        this.mainModule = mainModule;
        this.cancelModule = cancelModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OptionTravelCancelActivity activity) {
        activity.setController(new OptionTravelCancelActions(createInteractor()));
    }

    private OptionTravelCancelInteractor createInteractor() {
        // Read once per interactor so the init, restitution and cancel repositories all get the
        // same value, even if the flag changes between injections.
        boolean mocked = mainModule.isFeatureEnabled();
        // Arguments are positional: restitution, init repository, general conditions URL
        // repository, restitution repository, cancel repository, then presenter. Reordering
        // same-typed ones would compile only if the types allowed it, so keep this order.
        return new OptionTravelCancelInteractor(
                CancelRestitutionFactory.provideRestitution(cancelModule),
                InitRepositoryFactory.provideInitRepository(initRepositoryModule, mocked,
                        Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(mainModule.getDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApiUrl())),
                new OptionTravelGeneralConditionsUrlRepository(
                        Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()),
                        Preconditions.checkNotNullFromComponent(mainModule.getDataSource())),
                RestitutionRepositoryFactory2.create(restitutionRepositoryModule, mocked,
                        Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(mainModule.getDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()),
                        new DateFormatter()),
                CancelRepositoryFactory.provideCancelRepository(cancelModule, mocked,
                        Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(mainModule.getDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApimDataSource()),
                        Preconditions.checkNotNullFromComponent(mainModule.getApiUrl())),
                new OptionTravelCancelPresenter(
                        Preconditions.checkNotNullFromComponent(mainModule.getResources()),
                        CancelInfrastructureFactory.provideInfrastructure(cancelModule),
                        new AccountNumberFormatter(Preconditions.checkNotNullFromComponent(mainModule.getResources())),
                        new DateFormatter(),
                        new OptionTravelStringFormatter(Preconditions.checkNotNullFromComponent(mainModule.getResources()),
                                new CurrencyFormatter())));
    }

    public static final class Builder {
        private MainComponent mainModule;
        private OptionTravelCancelModule cancelModule;

        /**
         * Private, so builder() is the only way to get one.
         */
        private Builder() {
        }

        /**
         * Rejects null at once, and build then checks that both setters were called.
         */
        public Builder mainModule(MainComponent mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder cancelModule(OptionTravelCancelModule cancelModule) {
            this.cancelModule = Preconditions.checkNotNull(cancelModule);
            return this;
        }

        /**
         * Returns the injector interface rather than the component class, so callers can only call
         * inject.
         */
        public OptionTravelCancelInjector build() {
            Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
            Preconditions.checkBuilderRequirement(cancelModule, OptionTravelCancelModule.class);
            return new OptionTravelCancelComponent(mainModule, cancelModule);
        }
    }
}
