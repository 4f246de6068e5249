/*
 * Dagger factory for DigitalKeyCguPresenter. create captures three javax.inject providers and two
 * Lazy values. Each get then builds a new presenter, resolving the providers at that moment while
 * passing the Lazy values on unresolved. newInstance builds a presenter directly from
 * collaborators that are already resolved.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.Lazy;
import dagger.internal.Factory;

public final class DigitalKeyCguPresenterFactory implements Factory<DigitalKeyCguPresenter>
{

   @Override
   public DigitalKeyCguPresenter get()
   {
      // Every call creates a separate presenter. The three provider results are fetched again on
      // each call, while all presenters from this factory share the same two Lazy instances.
      return new DigitalKeyCguPresenter(errorMapperProvider.get(),enrolmentServiceProvider.get(),apiProvider,serverConfigProvider,dataServiceProvider.get());
   }

   /**
    * Bypasses the providers entirely, for callers that already hold the collaborators.
    */
   public static DigitalKeyCguPresenter newInstance(ErrorMessageMapper errorMapper,
                                                    AccountService enrolmentService,
                                                    Lazy<FragmentListener> apiProvider,
                                                    Lazy<PaylibSettings> serverConfigProvider,
                                                    PaylibServiceUrlProvider dataService)
   {
      return new DigitalKeyCguPresenter(errorMapper, enrolmentService, apiProvider, serverConfigProvider, dataService);
   }

   /**
    * Because the constructor is private, this is the only way to obtain a factory. The arguments
    * follow the presenter constructor's order, except that three of them arrive as providers.
    */
   public static Factory<DigitalKeyCguPresenter> create(
           javax.inject.Provider<ErrorMessageMapper> errorMapperProvider,
           javax.inject.Provider<AccountService> enrolmentServiceProvider,
           Lazy<FragmentListener> apiProvider,
           Lazy<PaylibSettings> serverConfigProvider,
           javax.inject.Provider<PaylibServiceUrlProvider> dataServiceProvider)
   {
      return new DigitalKeyCguPresenterFactory(errorMapperProvider, enrolmentServiceProvider,apiProvider,serverConfigProvider,dataServiceProvider);
   }

   private DigitalKeyCguPresenterFactory(javax.inject.Provider<ErrorMessageMapper> errorMapperProvider,
                                         javax.inject.Provider<AccountService> enrolmentServiceProvider,
                                         Lazy<FragmentListener> apiProvider,
                                         Lazy<PaylibSettings> serverConfigProvider,
                                         javax.inject.Provider<PaylibServiceUrlProvider> dataServiceProvider)
   {

      this.errorMapperProvider = errorMapperProvider;
      this.enrolmentServiceProvider = enrolmentServiceProvider;
      this.apiProvider=apiProvider;
      this.serverConfigProvider =serverConfigProvider;
      this.dataServiceProvider=dataServiceProvider;
   }

   /**
    * All fields are final and set once in the private constructor, and none is checked for null.
    */
   private final Lazy<FragmentListener> apiProvider;
   private final javax.inject.Provider<AccountService> enrolmentServiceProvider;
   private final Lazy<PaylibSettings> serverConfigProvider;
   private final javax.inject.Provider<ErrorMessageMapper> errorMapperProvider;

   private final javax.inject.Provider<PaylibServiceUrlProvider> dataServiceProvider;
}
