/*
 * Supplies the WidgetView by resolving a ValueHolder<WidgetView> and asking
 * WidgetFactory.unwrapDecorated for the view it holds. The holder comes from its own provider on
 * each get(), so whether consumers share one view depends on how that provider is scoped.
 */
package fr.lorveto.android.common.widget;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidedWidgetFactory implements Factory<WidgetView> {
    private final WidgetFactory widgetModule;
    private final Provider<ValueHolder<WidgetView>> decoratedProvider;

    public ProvidedWidgetFactory(WidgetFactory widgetModule, Provider<ValueHolder<WidgetView>> decoratedProvider) {
        this.widgetModule = widgetModule;
        this.decoratedProvider = decoratedProvider;
    }

    public static WidgetView provide(WidgetFactory instance, ValueHolder<WidgetView> decorated) {
        // unwrapDecorated turns the decorator into the WidgetView passed to consumers; the result
        // goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.unwrapDecorated(decorated));
    }

    @Override
    public WidgetView get() {
        // The holder is resolved before unwrapDecorated runs, so a failure in the holder provider
        // never reaches the module.
        return provide(widgetModule, decoratedProvider.get());
    }
}
