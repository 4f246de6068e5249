package net.norvemex.mescomptes.recommendations;

import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

public final class ValidateViewFactory implements dagger.internal.Factory<RecommendationValidateView> {
    /**
     * The view returned is whatever getDecorated yields on the decorator. For a
     * ValidateViewExecutorDecorator, that is the decorator itself.
     */
    public static RecommendationValidateView provideValidateView(RecommendationModule recommendationModule, com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.unwrapValidateView(decorator));
    }
}
