/*
 * Supplies a decorator for the resume view to Dagger. The instance form keeps the module and a
 * provider of MainThreadExecutor and builds a decorator on each get. The static form does the same
 * from arguments passed in, so both paths end in createResumeDecorator.
 */
package net.norvemex.mescomptes.recommendations;

import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;

public final class ResumeViewExecutorDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView>> {
    public final RecommendationModule module;
    public final javax.inject.Provider<MainThreadExecutor> sourceProvider;

    public ResumeViewExecutorDecoratorFactory(RecommendationModule recommendationModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = recommendationModule;
        this.sourceProvider = mainThreadExecutorProvider;
    }

    public static ResumeViewExecutorDecoratorFactory create(RecommendationModule recommendationModule, javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ResumeViewExecutorDecoratorFactory(recommendationModule, mainThreadExecutorProvider);
    }

    /**
     * Delegates to createResumeDecorator and passes the result through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> provideResumeDecorator(RecommendationModule recommendationModule, MainThreadExecutor mainThreadExecutor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.createResumeDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> get() {
        // Each get asks sourceProvider for an executor again and builds a new
        // ResumeViewExecutorDecorator, so a view attached with setValue on one result is not seen
        // by a later one.
        return provideResumeDecorator(this.module, this.sourceProvider.get());
    }
}
