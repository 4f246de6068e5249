/*
 * Dagger factory that turns a ConseilRepository into the conseilbpf package's
 * DashboardWidgetInteractor through DashboardModule.createBpfRecommendationsWidgetInteractor.
 * get() resolves the repository provider and hands the value to the static proxy, which throws a
 * NullPointerException if the module returns null. DashboardAggregateInteractorFactory takes this
 * interactor as one of its inputs.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor;
import fr.lorveto.core.repository.conseilbpf.ConseilRepository;
import javax.inject.Provider;

public final class ConseilBpfInteractorFactory implements Factory<DashboardWidgetInteractor> {
    public final DashboardModule module;
    public final Provider<ConseilRepository> conseilBpfRepository;

    public ConseilBpfInteractorFactory(DashboardModule module, Provider<ConseilRepository> conseilBpfRepository) {
        this.module = module;
        this.conseilBpfRepository = conseilBpfRepository;
    }

    public static ConseilBpfInteractorFactory create(DashboardModule module, Provider<ConseilRepository> conseilBpfRepository) {
        return new ConseilBpfInteractorFactory(module, conseilBpfRepository);
    }

    /**
     * The result of provideConseilBpfInteractor passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static DashboardWidgetInteractor proxyProvideConseilBpfInteractor(DashboardModule instance, ConseilRepository conseilBpfRepository) {
        return Preconditions.checkNotNullFromProvides(instance.createBpfRecommendationsWidgetInteractor(conseilBpfRepository));
    }

    @Override
    public DashboardWidgetInteractor get() {
        // The repository is resolved here, on each call, not in the constructor, so the factory
        // can exist before the repository is available.
        return proxyProvideConseilBpfInteractor(this.module, this.conseilBpfRepository.get());
    }
}
