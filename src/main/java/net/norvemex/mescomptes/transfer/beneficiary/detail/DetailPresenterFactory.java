package net.norvemex.mescomptes.transfer.beneficiary.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;

/**
 * Beneficiary detail factory.
 * <p>
 * will provide with a view decorated instance from an other provider.
 */
public final class DetailPresenterFactory implements Factory<BeneficiaryDetailView> {

    /**
     * Shared by every get(); the module builds the view from the decorator.
     */
    public final BeneficiaryDetailModule module;
    /**
     * Feeds a decorator in on each get(), so the view is built from the latest provided one.
     */
    public final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>> provider;

    /**
     * ctor.
     * @param module module
     * @param provider provider
     */
    public DetailPresenterFactory(BeneficiaryDetailModule module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Public ctor.
     * @param module module
     * @param provider decorator provider
     * @return detail factory
     */
    public static DetailPresenterFactory create(BeneficiaryDetailModule module, javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>> provider) {
        return new DetailPresenterFactory(module, provider);
    }

    /**
     * Accessor for beneficiary detail view.
     *
     * @param module module.
     * @param decorator decorator
     * @return detail view
     */
    public static BeneficiaryDetailView provide(BeneficiaryDetailModule module, com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView> decorator) {
        // The module turns the decorator into the view that callers use.
        return Preconditions.checkNotNullFromProvides(module.provideBeneficiaryDetailView(decorator));
    }

    @Override
    public BeneficiaryDetailView get() {
        // Asks the provider first, then the module; a new view may come back on every call.
        return provide(module, provider.get());
    }
}
