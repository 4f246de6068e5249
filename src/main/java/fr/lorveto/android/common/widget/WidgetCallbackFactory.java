/*
 * Supplies the ValueHolder<WidgetView> made by WidgetFactory.createDecorator from a
 * MainThreadExecutor. Besides the constructor, the static create method builds the same factory,
 * and provideCallback can be called without any factory instance.
 */
package fr.lorveto.android.common.widget;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class WidgetCallbackFactory implements Factory<ValueHolder<WidgetView>> {
    public final WidgetFactory module;
    public final Provider<MainThreadExecutor> executorProvider;

    public WidgetCallbackFactory(WidgetFactory module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static ValueHolder<WidgetView> provideCallback(WidgetFactory instance, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(instance.createDecorator(executor));
    }

    public static WidgetCallbackFactory create(WidgetFactory module, Provider<MainThreadExecutor> executorProvider) {
        return new WidgetCallbackFactory(module, executorProvider);
    }

    @Override
    public ValueHolder<WidgetView> get() {
        // Each get() resolves the executor and asks the module again, and the factory itself keeps
        // no holder.
        return provideCallback(module, executorProvider.get());
    }
}
