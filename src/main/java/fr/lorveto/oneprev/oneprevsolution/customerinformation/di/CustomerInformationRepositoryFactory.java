/*
 * Builds a CustomerInformationRepository through
 * CustomerInformationModule.createCustomerInformationRepository. It forwards the shared network
 * dependencies, a request builder and an InitPrevoyanceHolder, and Dagger's
 * Preconditions.checkNotNullFromProvides rejects a null result. This repository therefore depends
 * on the init-prevoyance holder, so that holder must be providable before this method can run.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRepository;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.data.CustomerInformationRequestBuilder;
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CustomerInformationRepositoryFactory {
    public static CustomerInformationRepository provideCustomerInformationRepository(CustomerInformationModule customerInformationModule, DataSourceFactory dataSourceFactory, String value, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter, boolean flag, CustomerInformationRequestBuilder customerInformationRequestBuilder, InitPrevoyanceHolder initPrevoyanceHolder) {
        // The holder is the last argument. A null return from the module raises
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(customerInformationModule.createCustomerInformationRepository(dataSourceFactory, value, mediaHeaderGenerator, cacheManager, errorReporter, flag, customerInformationRequestBuilder, initPrevoyanceHolder));
    }
}
