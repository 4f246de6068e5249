package net.norvemex.mescomptes.recommendations;

import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

/**
 * Builds a new validate decorator on each get, using the executor the provider supplies at that
 * time.
 */
public final class ValidateViewExecutorDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<RecommendationValidateView>> {
    public final RecommendationModule module;
    public final javax.inject.Provider<MainThreadExecutor> sourceProvider;

    public ValidateViewExecutorDecoratorFactory(RecommendationModule recommendationModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = recommendationModule;
        this.sourceProvider = mainThreadExecutorProvider;
    }

    public static ValidateViewExecutorDecoratorFactory create(RecommendationModule recommendationModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ValidateViewExecutorDecoratorFactory(recommendationModule, mainThreadExecutorProvider);
    }

    /**
     * Delegates to createValidateDecorator and passes the result through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> provideValidateDecorator(RecommendationModule recommendationModule, MainThreadExecutor mainThreadExecutor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.createValidateDecorator(mainThreadExecutor));
    }

    /**
     * Each call reads the provider again and returns a different decorator. The view set with setValue on
     * one decorator is not seen by another.
     */
    @Override
    public com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> get() {
        return provideValidateDecorator(this.module, this.sourceProvider.get());
    }
}
