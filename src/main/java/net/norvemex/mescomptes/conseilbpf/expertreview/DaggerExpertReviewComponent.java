/*
 * Builds the expert review screen's object graph from the main component. Call
 * builder().appComponent(...).build(), then inject(activity). The constructor creates one view
 * decorator on the main thread executor. Each inject call gives the activity that same decorator
 * and a newly built presenter whose view is that decorator. As a result, whatever view the
 * activity attaches to the decorator receives the presenter's calls.
 */
package net.norvemex.mescomptes.conseilbpf.expertreview;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.conseilbpf.ConseilRepositoryFactory;
import fr.lorveto.bellaren.network.transformer.TransformerFactory;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * The expert review screen's graph, on the main component: one view decorator per component, and
 * the presenter over the BPF recommendations repository (built as the dashboard's BPF widget
 * builds it). GreenActivity injects its own fields in its onCreate.
 */
public final class DaggerExpertReviewComponent {
    /**
     * The only source of executors, data sources, cache, error reporting and error provider for
     * this graph.
     */
    public final MainComponent appComponent;

    /**
     * Shared by all inject calls on this component: it is both the activity's decorator and the
     * presenter's view.
     */
    public final ExecutorExpertReviewView viewDecorator;

    DaggerExpertReviewComponent(MainComponent appComponent) {
        this.appComponent = appComponent;
        this.viewDecorator = new ExecutorExpertReviewView(
                Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(ExpertReviewActivity activity) {
        activity.decorator = viewDecorator;
        // Each call builds a new repository and presenter; only the decorator is reused.
        activity.controller = new ExpertReviewPresenter(
                ConseilRepositoryFactory.provideRepository(
                        Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                        Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()),
                        TransformerFactory.newInstance()),
                viewDecorator,
                Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()),
                Preconditions.checkNotNullFromComponent(appComponent.getExecutor()));
    }

    public static final class Builder {
        private MainComponent appComponent;

        public Builder appComponent(MainComponent appComponent) {
            // Rejects null at once, so build cannot proceed with a null main component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerExpertReviewComponent build() {
            // Throws if appComponent was never called on this builder.
            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            return new DaggerExpertReviewComponent(appComponent);
        }
    }
}
