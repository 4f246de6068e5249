package net.norvemex.mescomptes.transfer.beneficiary.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.beneficiary.detail.infrastructure.BeneficiaryDetailView;

/**
 * Beneficiary detail factory.
 * <p>
 * will provide with a view decorator from the module.
 */
public final class DecoratedDetailPresenterFactory implements Factory<com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView>> {
    /**
     * Kept so each get() asks this module to build a fresh decorator.
     */
    public final BeneficiaryDetailModule module;
    /**
     * Read again on every get(), so each decorator receives whatever executor the provider hands
     * out at that moment.
     */
    public final javax.inject.Provider<MainThreadExecutor> provider;

    /**
     * ctor.
     * @param module module
     * @param provider provider
     */
    public DecoratedDetailPresenterFactory(BeneficiaryDetailModule module, javax.inject.Provider<MainThreadExecutor> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Public ctor.
     * @param module module
     * @param provider executor provider
     * @return detail factory
     */
    public static DecoratedDetailPresenterFactory create(BeneficiaryDetailModule module, javax.inject.Provider<MainThreadExecutor> provider) {
        return new DecoratedDetailPresenterFactory(module, provider);
    }

    /**
     * Accessor for detail decorator.
     * @param module module
     * @param executor executor
     * @return decorator
     */
    public static com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView> provide(BeneficiaryDetailModule module, MainThreadExecutor executor) {
        // The module decides which decorator wraps the view; this factory only passes it the
        // main-thread executor.
        return Preconditions.checkNotNullFromProvides(module.provideBeneficiaryDetailViewDecorator(executor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<BeneficiaryDetailView> get() {
        // Builds a new decorator per call; nothing here caches the result.
        return provide(module, provider.get());
    }
}
