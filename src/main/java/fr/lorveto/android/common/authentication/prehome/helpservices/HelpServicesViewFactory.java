/*
 * Dagger factory that yields the HelpServicesView by getting a ValueHolder from its provider and
 * passing it to the module's unwrapView. HelpServicesDecoratorFactory's provideViewDecorator
 * returns this same ValueHolder type. A null from unwrapView triggers Dagger's
 * NullPointerException.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices;

import javax.inject.Provider;

public final class HelpServicesViewFactory implements dagger.internal.Factory<HelpServicesView> {
    public final HelpServicesFactory module;
    public final Provider<com.elnovex.executordecorator.ValueHolder<HelpServicesView>> valueHolderProvider;

    public HelpServicesViewFactory(HelpServicesFactory helpServicesFactory, Provider<com.elnovex.executordecorator.ValueHolder<HelpServicesView>> valueHolder) {
        this.module = helpServicesFactory;
        this.valueHolderProvider = valueHolder;
    }

    public static HelpServicesViewFactory create(HelpServicesFactory helpServicesFactory, Provider<com.elnovex.executordecorator.ValueHolder<HelpServicesView>> valueHolder) {
        return new HelpServicesViewFactory(helpServicesFactory, valueHolder);
    }

    public static HelpServicesView provideView(HelpServicesFactory helpServicesFactory, com.elnovex.executordecorator.ValueHolder<HelpServicesView> valueHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(helpServicesFactory.unwrapView(valueHolder));
    }

    @Override
    public HelpServicesView get() {
        // The holder is fetched again on each get, so each call unwraps whatever the holder
        // provider returns at that time.
        return provideView(this.module, this.valueHolderProvider.get());
    }
}
