package com.brataza.cci.mobile.module.mdservice.factory;

import com.melretix.cci.mobile.module.mdservice.controller.MarketDataController;
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.service.facade.AlertServiceProvider;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.impl.MarketDataServiceImpl;

/**
 * The {@code MarketDataServiceFactory} is a factory class that is used to create the
 * {@code MarketDataServiceProvider} instance.
 */
public class MarketDataServiceFactory {

    /**
     * The singleton loading a new instance of the
     * {@code MarketDataServiceFactory} class.
     */
    public static class Loader {
        /**
         * Holder idiom: the JVM runs Loader's static initialiser only on first access, so the
         * factory is built lazily and once, without explicit locking.
         */
        public static final MarketDataServiceFactory FACTORY_SINGLETON = new MarketDataServiceFactory();
    }

    /**
     * Private so that Loader holds the only instance.
     */
    private MarketDataServiceFactory() {
    }

    /**
     * Gets the {@code MarketDataServiceFactory} singleton.
     *
     * @return the {@code MarketDataServiceFactory} instance.
     */
    public static MarketDataServiceFactory getInstance() {
        return Loader.FACTORY_SINGLETON;
    }


    /**
     * Creates a new {@code MarketDataServiceProvider} instance.
     *
     * @return the {@code MarketDataServiceProvider} instance.
     */
    public MarketDataServiceProvider getMarketDataServiceProvider() {
        // Every call builds a new MarketDataController and a new MarketDataServiceImpl. Callers
        // that need one shared provider must keep the returned instance.
        final MarketDataControllerBase marketDataControllerBase = ServiceFactory.getInstance().getMarketDataServiceProvider();
        final MarketDataController marketDataController = new MarketDataController(marketDataControllerBase);
        final AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
        return new MarketDataServiceImpl(marketDataController, alertServiceProvider);
    }
}
