package net.norvemex.mescomptes.recommendations;

import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;

public final class ResumeViewFactory implements dagger.internal.Factory<ArbitrationResumeView> {
    /**
     * The view returned is whatever getDecorated yields on valueHolder. For a ResumeViewExecutorDecorator,
     * that is the decorator itself.
     */
    public static ArbitrationResumeView provideResumeView(RecommendationModule recommendationModule, com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> valueHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(recommendationModule.unwrapResumeView(valueHolder));
    }
}
