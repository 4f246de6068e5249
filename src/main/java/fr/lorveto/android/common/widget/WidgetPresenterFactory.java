/*
 * Supplies the WidgetPresenter through WidgetFactory.createPresenter, resolving an Executor and a
 * WidgetPresenter2 on every get(). The factory holds only the module and two providers, so the
 * pairing of executor and delegate is made anew for each call.
 */
package fr.lorveto.android.common.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Produces the WidgetPresenter by passing an executor and the concrete WidgetPresenter2 to
 * WidgetFactory.createPresenter.
 */
public final class WidgetPresenterFactory implements Factory<WidgetPresenter> {
    private final WidgetFactory widgetFactory;
    private final Provider<Executor> executorProvider;
    private final Provider<WidgetPresenter2> delegateProvider;

    public WidgetPresenterFactory(WidgetFactory widgetFactory, Provider<Executor> executorProvider, Provider<WidgetPresenter2> delegateProvider) {
        this.widgetFactory = widgetFactory;
        this.executorProvider = executorProvider;
        this.delegateProvider = delegateProvider;
    }

    public static WidgetPresenter provide(WidgetFactory instance, Executor executor, WidgetPresenter2 delegate) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, delegate));
    }

    @Override
    public WidgetPresenter get() {
        // The executor is resolved before the delegate, and a null from createPresenter makes
        // provide throw a NullPointerException rather than return.
        return provide(widgetFactory, executorProvider.get(), delegateProvider.get());
    }
}
