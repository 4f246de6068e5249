/*
 * Dagger factory for the dashboard's top-level DashboardWidgetInteractor, built by
 * DashboardModule.createDashboardInteractor from seven dependencies: the dashboard repository, the
 * session, the recommendations and conseil-bpf widget interactors, the card and accounts
 * interactors, and the feature flipper. get() resolves every provider in constructor order and
 * passes the values to the static proxy, which forwards them unchanged and throws a
 * NullPointerException if the module returns null. Two distinct types share the simple name
 * DashboardWidgetInteractor. In this file the conseil-bpf one is written fully qualified wherever
 * it appears.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor;
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class DashboardAggregateInteractorFactory implements Factory<DashboardWidgetInteractor> {
    public final DashboardModule module;
    public final Provider<DashboardRepository> dashboardRepository;
    public final Provider<SessionStore> session;
    public final Provider<RecommendationsDashboardInteractor> recommendationsInteractor;
    /**
     * Holds the conseilbpf package's DashboardWidgetInteractor, not the imported type this factory
     * produces. ConseilBpfInteractorFactory builds this value. Because the two types differ,
     * passing one in the other's place does not compile.
     */
    public final Provider<fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor> conseilBpfInteractor;
    public final Provider<CardInteractor> cardInteractor;
    public final Provider<AccountsInteractor2> comptesInteractor;
    public final Provider<FeatureFlipper> featureFlipper;

    public DashboardAggregateInteractorFactory(DashboardModule module, Provider<DashboardRepository> dashboardRepository, Provider<SessionStore> session, Provider<RecommendationsDashboardInteractor> recommendationsInteractor, Provider<fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor> conseilBpfInteractor, Provider<CardInteractor> cardInteractor, Provider<AccountsInteractor2> comptesInteractor, Provider<FeatureFlipper> featureFlipper) {
        this.module = module;
        this.dashboardRepository = dashboardRepository;
        this.session = session;
        this.recommendationsInteractor = recommendationsInteractor;
        this.conseilBpfInteractor = conseilBpfInteractor;
        this.cardInteractor = cardInteractor;
        this.comptesInteractor = comptesInteractor;
        this.featureFlipper = featureFlipper;
    }

    /**
     * Takes the same parameters in the same order as the constructor. Keep both aligned with the
     * field list, because get() reads the fields in that order to call the proxy.
     */
    public static DashboardAggregateInteractorFactory create(DashboardModule module, Provider<DashboardRepository> dashboardRepository, Provider<SessionStore> session, Provider<RecommendationsDashboardInteractor> recommendationsInteractor, Provider<fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor> conseilBpfInteractor, Provider<CardInteractor> cardInteractor, Provider<AccountsInteractor2> comptesInteractor, Provider<FeatureFlipper> featureFlipper) {
        return new DashboardAggregateInteractorFactory(module, dashboardRepository, session, recommendationsInteractor, conseilBpfInteractor, cardInteractor, comptesInteractor, featureFlipper);
    }

    /**
     * The argument order must follow provideDashboardWidgetInteractor exactly. The result goes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static DashboardWidgetInteractor proxyProvideAggregateInteractor(DashboardModule instance, DashboardRepository dashboardRepository, SessionStore session, RecommendationsDashboardInteractor recommendationsInteractor, fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor conseilBpfInteractor, CardInteractor cardInteractor, AccountsInteractor2 comptesInteractor, FeatureFlipper featureFlipper) {
        return Preconditions.checkNotNullFromProvides(instance.createDashboardInteractor(dashboardRepository, session, recommendationsInteractor, conseilBpfInteractor, cardInteractor, comptesInteractor, featureFlipper));
    }

    @Override
    public DashboardWidgetInteractor get() {
        // Each provider's get() runs once per call, left to right. If any provider throws, the
        // call stops before the module is reached, and the providers after it are never asked.
        return proxyProvideAggregateInteractor(this.module, this.dashboardRepository.get(), this.session.get(), this.recommendationsInteractor.get(), this.conseilBpfInteractor.get(), this.cardInteractor.get(), this.comptesInteractor.get(), this.featureFlipper.get());
    }
}
