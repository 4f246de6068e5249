/*
 * Sets CommonWidget's presenter and decorator fields directly, one static method per field, so
 * those fields must be reachable from this package.
 */
package fr.lorveto.android.common.widget;

import com.elnovex.executordecorator.ValueHolder;

public final class CommonWidgetInjector {
    public static void injectDelegate(CommonWidget instance, WidgetPresenter delegate) {
        instance.presenter = delegate;
    }

    public static void injectCallback(CommonWidget instance, ValueHolder<WidgetView> callback) {
        instance.decorator = callback;
    }
}
