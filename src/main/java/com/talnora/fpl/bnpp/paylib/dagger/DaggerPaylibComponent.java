/*
 * Wires the payment library's object graph with Dagger. A Builder collects the application,
 * wrapper and presentation modules, and build() passes them to PaylibComponentImpl, whose
 * constructor runs initialize() to create every Provider field in dependency order. Providers
 * wrapped in DoubleCheck.provider keep one instance for the life of the component: the Gson,
 * Context, HTTP clients, Retrofit instances, APIs and domain services are shared across
 * injections. Presenters, error mappers and string helpers are built again on each request.
 * Screens enter through the inject(...) overrides, which forward to injectX methods that build a
 * presenter from its factory, set the shared TrackingHelper on it, and hand it to the screen's own
 * injector.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibFragmentInjector;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibManagerInjector;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.api.PaymentCallback;
import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStoreFactory;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibCookieService;
import com.talnora.fpl.bnpp.paylib.data.service.CookieServiceFactory;
import com.talnora.fpl.bnpp.paylib.data.service.ContactsReader;
import com.talnora.fpl.bnpp.paylib.data.service.ErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.ErrorInterceptorFactory;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementInterceptorFactory;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.P2PErrorInterceptorFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibClientIdProvider;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibClientIdProviderFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyProvider;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyProviderFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyStoreFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibRequestInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibRequestInterceptorFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProviderFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionCheckerFactory;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptorFactory;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.AskAFServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationService;
import com.talnora.fpl.bnpp.paylib.domain.services.InstallationServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryCheckerFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.TransactionHistoryService;
import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory_Factory;
import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapperFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.PresenterInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.UpdateCardPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.UpdateCardPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DismissPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DismissPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddCardPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddCardPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.DeleteCardPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivatePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivatePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.EligibilityCguPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.EligibilityCguPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.DigitalKeyCguPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.DigitalKeyCguPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationScreenPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmationScreenPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.FailurePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.FailurePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.EnrolmentInstallationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.InstallationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate.ActivateFragmentPresenterBinder;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate.EnrHCEActivateP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.CardChoiceFragmentPresenterBinder;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.EnrolmentCardChoiceFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep1Fragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep1FragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep3Fragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep3FragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.ConfirmFullInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.ConfirmP2PInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmFullFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPresenterBinder;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure.EnrolmentFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure.EnrolmentFailedFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.EnrolmentInstallationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.InstallationPresenterInjector;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPlaceholderPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPlaceholderPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryInitialPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryInitialPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransferPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.TransactionHistoryPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.P2pTransferPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.SupportPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.SupportPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityCheckPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityCheckPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.SessionEndPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.SessionEndPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EligibilityPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.EmailPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityVerifyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityVerifyPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.ResumeEndPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.ResumeEndPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailKeypassFailedInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityMailUpdateFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityMailUpdateInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordKeypassFailedInjector;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedPresenter_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationFailedFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationIncentiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationIncentiveFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.NoCardActiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.NoCardActiveFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.presenter.OnboardingPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pChooseAccountPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEligibilityPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSearchPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferValidationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2pEntryPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFormPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank.FavoriteBankPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.CalculatorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.CalculatorFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ChooseAccountFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ChooseAccountFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.FavoriteBankFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.FavoriteBankFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.NavigationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.NavigationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.RequestMoneyFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.RequestMoneyFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.SelectContactFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.SelectContactFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferConfirmationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFormFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFormFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ValidationFavoriteBankFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ValidationFavoriteBankFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenter_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PinEntryPresenter_Factory;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentAckFragment;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentAckFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentActivity;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentActivityInjector;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentSummaryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentSummaryFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.P2pFragmentBinder;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.PaylibSettingsP2pFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragmentBinder;

import java.net.CookieHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Holds no state of its own; a usable graph comes only from builder() followed by build().
 */
public final class DaggerPaylibComponent {
    /**
     * Returns a new Builder on each call. Two graphs built from separate builders are independent,
     * so each has its own cached Gson, cookie handler, three OkHttpClients and domain services.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each instance is one complete graph, and every singleton cached by DoubleCheck lives exactly
     * as long as this object. Two PaylibComponentImpl instances never share an EligibilityService,
     * a PreferencesStore or an HTTP client, even when they were built from the same module
     * objects.
     */
    public static final class PaylibComponentImpl implements PaylibInjector {
        /**
         * Like every Provider field in this class, this stays null until initialize() assigns it.
         * The constructor calls initialize() before returning, so code that receives a built
         * component never sees the null state.
         */
        public Provider<InstallationService> installationServiceProvider;
        public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
        public Provider<P2PErrorInterceptor> p2pErrorInterceptorProvider;
        public Provider<ResultCodeInterceptor> resultCodeInterceptorProvider;
        /**
         * One of three OkHttpClient bindings. This one feeds p2pRetrofitProvider and therefore
         * P2PApi, and it is built from the logging, P2P error and result-code interceptors plus
         * the shared SSL configurator.
         */
        public Provider<OkHttpClient> p2pOkHttpClientProvider;
        public Provider<PaylibClientIdProvider> paylibClientIdProvider;
        public Provider<Retrofit> p2pRetrofitProvider;
        public Provider<P2PApi> p2pApiProvider;
        public Provider<MPaiementInterceptor> mPaiementInterceptorProvider;
        /**
         * Feeds mPaiementRetrofitProvider and therefore MPaiementApi. Its inputs match the P2P
         * client's except that MPaiementInterceptor takes the place of the P2P error interceptor.
         */
        public Provider<OkHttpClient> mPaiementOkHttpClientProvider;
        public Provider<PaylibKeyProvider> paylibKeyProvider;
        public Provider<Retrofit> mPaiementRetrofitProvider;
        public Provider<MPaiementApi> mPaiementApiProvider;
        /**
         * AuthService is cached, and both ContactService and P2PTransferService receive this same
         * instance.
         */
        public Provider<AuthService> authServiceProvider;
        public Provider<AbstractPaylibConfiguration> configurationProvider;
        /**
         * Cached transfer service shared by the transfer, history, settings, favourite-bank and
         * account-choice presenters and by every TransactionHistoryService.
         */
        public Provider<P2PTransferService> p2pTransferServiceProvider;
        public Provider<PhoneNumberUtil> phoneNumberUtilProvider;
        public Provider<OperationBus> operationBusProvider;
        public Provider<AskAFService> askAFServiceProvider;
        public Provider<FragmentFactory> fragmentFactoryProvider;
        public Provider<StoredDataExpiryChecker> storedDataExpiryCheckerProvider;
        public Provider<Gson> gsonProvider;
        public Provider<PaylibSettings> settingsProvider;
        public Provider<Context> contextProvider;
        public Provider<PaylibRequestInterceptor> paylibRequestInterceptorProvider;
        public Provider<ErrorInterceptor> errorInterceptorProvider;
        public Provider<SslConfigurator> sslConfiguratorProvider;
        public Provider<CookieHandler> cookieHandlerProvider;
        public Provider<SharedPreferences> sharedPreferencesProvider;
        public Provider<PreferencesStore> preferencesStoreProvider;
        public Provider<PaylibCookieService> cookieServiceProvider;
        /**
         * Feeds paylibRetrofitProvider and therefore PaylibWalletApi. It is the only one of the
         * three clients that receives the cookie service, the request interceptor and the generic
         * error interceptor, and the only one not given the logging interceptor.
         */
        public Provider<OkHttpClient> paylibOkHttpClientProvider;
        public Provider<PaylibServiceUrlProvider> paylibServiceUrlProvider;
        public Provider<Retrofit> paylibRetrofitProvider;
        public Provider<PaylibWalletApi> paylibWalletApiProvider;
        public Provider<PaylibSessionChecker> paylibSessionCheckerProvider;
        /**
         * The eligibility service most screens depend on; since it is cached, every presenter that
         * calls eligibilityServiceProvider.get() receives the same object.
         */
        public Provider<EligibilityService> eligibilityServiceProvider;
        public Provider<FragmentListener> fragmentListenerProvider;
        public Provider<CardEligibilityService> cardEligibilityServiceProvider;
        public Provider<TrackingListener> trackingListenerProvider;
        public Provider<PaymentCallback> paymentCallbackProvider;
        public Provider<TrackingHelper> trackingHelperProvider;
        public Provider<PaylibKeyStore> paylibKeyStoreProvider;
        /**
         * Holds the domain AccountService, not the wallet API. Its factory is written with its
         * full package because the unqualified AccountServiceFactory, which resolves to this
         * package, produces PaylibWalletApi instead.
         */
        public Provider<AccountService> paylibHServiceProvider;
        public Provider<ErrorMessageMapper> errorMessageMapperProvider;
        public final PaylibComponentImpl paylibComponentImpl = this;
        /**
         * Kept after construction because requestMoneyPresenter() and transferFormPresenter() read
         * their configuration straight from it through ConfigurationFactory.provideConfiguration,
         * bypassing configurationProvider.
         */
        public final PaylibWrapper componentModule;

        /**
         * applicationModule and presenterModule are used only while initialize() runs and are not
         * stored. After that they are reachable only through the providers built from them: the
         * Context, SharedPreferences and OperationBus come from the first, and the FragmentFactory
         * from the second.
         */
        public PaylibComponentImpl(AppModule applicationModule, PaylibWrapper componentModule, PresentationModule presenterModule) {
            this.componentModule = componentModule;
            initialize(applicationModule, componentModule, presenterModule);
        }

        public final TransferFormFragment injectTransferFormFragment(TransferFormFragment fragment) {
            TransferFormFragmentInjector.injectPresenter(fragment, transferFormPresenter());
            TransferFormFragmentInjector.injectHelper(fragment,
                    new AmountParser());
            return fragment;
        }

        public final HomeEnrolledFragment injectHomeEnrolledFragment(HomeEnrolledFragment fragment) {
            HomeEnrolledInjector.injectPresenter(fragment, homeEnrolledPresenter());
            HomeEnrolledInjector.injectDispatcher(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            return fragment;
        }

        // Builds the provider graph; later providers depend on the ones created before them.
        public final void initialize(AppModule applicationModule, PaylibWrapper componentModule, PresentationModule presenterModule) {
            // Cached, so the request interceptor, both error interceptors and all three Retrofit
            // instances share one Gson and therefore one serialisation setup. DoubleCheck guards
            // the first creation, so concurrent first calls still yield a single instance.
            gsonProvider = DoubleCheck.provider(GsonFactory.create());
            // Not wrapped in DoubleCheck: each get() goes back to SettingsFactory with
            // componentModule instead of returning a value cached here. The interceptor and URL,
            // client-id and key providers all receive this provider rather than a settings value.
            settingsProvider = SettingsFactory.create(componentModule);
            // Scoped. Many unscoped helpers below (ErrorMessageMapper, ContextStrings,
            // ContextStrings) call contextProvider.get() each time, so they all receive this one
            // Context.
            contextProvider = DoubleCheck.provider(ContextFactory.create(applicationModule));
            // Unscoped, but its only consumer in this graph is the cached
            // paylibOkHttpClientProvider. The wallet client therefore keeps whichever interceptor
            // it received when it was first built.
            paylibRequestInterceptorProvider = PaylibRequestInterceptorFactory.create(settingsProvider, gsonProvider, contextProvider);
            // A separate DataExceptionFactory_Factory is created here and again for the
            // result-code interceptor, so the two interceptors share no factory object.
            errorInterceptorProvider = ErrorInterceptorFactory.create(DataExceptionFactory_Factory.create(), gsonProvider);
            // Cached and passed to all three OkHttpClient bindings, so every HTTP stack uses the
            // SSL setup that was built once from the shared Context.
            sslConfiguratorProvider = DoubleCheck.provider(TrustStoreFactory.create(contextProvider));
            // One CookieHandler for the component. Cookies stored through it persist across
            // PaylibCookieService instances, even though PaylibCookieService itself is unscoped.
            cookieHandlerProvider = DoubleCheck.provider(CookieHandlerFactory.create());
            // Must stay after the context line and before PreferencesStoreFactory.create. Moving
            // it below that call would pass a still-null field into the store's factory, because
            // Java reads the field's current value at the point of the call.
            sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationModule, contextProvider));
            // Cached store held by the cookie service, both session checkers, the eligibility
            // service, the expiry checker, PaylibManager, PaymentActivity, the payment
            // acknowledgement presenter and the contact search presenter, so all of them share one
            // PreferencesStore instance.
            preferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(sharedPreferencesProvider));
            // Unscoped. It combines the component-wide CookieHandler with settings and the
            // preferences store, and it is consumed only by the wallet OkHttpClient on the next
            // line.
            cookieServiceProvider = CookieServiceFactory.create(cookieHandlerProvider, settingsProvider, preferencesStoreProvider);
            // Because this binding is cached, OkHttpClientFactory runs once per component. The
            // interceptors, SSL configurator and cookie service it takes on that call stay with
            // the client for the component's lifetime.
            paylibOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(paylibRequestInterceptorProvider,
                    errorInterceptorProvider, sslConfiguratorProvider, cookieServiceProvider));
            // This unscoped URL provider is consumed only by the wallet Retrofit. The
            // paylibServiceUrlProvider() method further down builds a different instance, taking
            // settings as a Lazy, for the CGU presenters.
            paylibServiceUrlProvider = PaylibServiceUrlProviderFactory.create(settingsProvider);
            // Cached, so RetrofitFactory runs once. Whatever it takes from Gson, the wallet client
            // and the URL provider on that first call stays fixed; later settings changes do not
            // rebuild this Retrofit.
            paylibRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(gsonProvider, paylibOkHttpClientProvider, paylibServiceUrlProvider));
            // The unqualified AccountServiceFactory resolves to this package and turns the wallet
            // Retrofit into PaylibWalletApi. The eligibility, card-eligibility, AskAF, account and
            // installation services and each TransactionHistoryService all hold this one API.
            paylibWalletApiProvider = DoubleCheck.provider(AccountServiceFactory.create(paylibRetrofitProvider));
            // Unscoped checker handed to EligibilityService through PaylibSessionCheckerFactory.
            // OnboardingPresenter gets a separate checker built by paylibSessionChecker(), which
            // wraps settings in a Lazy.
            paylibSessionCheckerProvider = PaylibSessionCheckerFactory.create(settingsProvider, preferencesStoreProvider);
            // Depends on the wallet API, the session checker and the preferences store, all
            // assigned above. It is cached, so the checker it captures at first creation is the
            // one it keeps.
            eligibilityServiceProvider = DoubleCheck.provider(EligibilityServiceFactory.create(paylibWalletApiProvider,
                    paylibSessionCheckerProvider, preferencesStoreProvider));
            // Unscoped read from componentModule. Consumers receive it only through
            // DoubleCheck.lazy, so the listener is fetched when a presenter or fragment first
            // calls get(), not when it is injected.
            fragmentListenerProvider = FragmentListenerFactory.create(componentModule);
            // Built from the wallet API and the eligibility service, both cached above, so
            // creating it does not produce a second instance of either.
            cardEligibilityServiceProvider = DoubleCheck.provider(CardEligibilityServiceFactory.create(paylibWalletApiProvider, eligibilityServiceProvider));
            // The tracking listener and the payment callback on the next line are unscoped reads
            // from componentModule, but their only consumer is the cached TrackingHelper, which
            // takes them once when it is first built.
            trackingListenerProvider = TrackingListenerFactory.create(componentModule);
            paymentCallbackProvider = PaymentCallbackFactory.create(componentModule);
            // The single TrackingHelper that every presenter receives through
            // PresenterInjector.injectHelper; PaylibManager and PaymentActivity receive it too.
            trackingHelperProvider = DoubleCheck.provider(TrackingHelper_Factory.create(contextProvider, trackingListenerProvider,
                    paymentCallbackProvider));
            // Key store built once from the shared Context; its only consumer is the account
            // service on the next line.
            paylibKeyStoreProvider = DoubleCheck.provider(PaylibKeyStoreFactory.create(contextProvider));
            // The cached AccountService combines the wallet API, the eligibility service and the
            // key store. Both CGU presenters and the activate presenter read it through
            // paylibHServiceProvider.
            paylibHServiceProvider = DoubleCheck.provider(com.talnora.fpl.bnpp.paylib.domain.services.AccountServiceFactory.create(paylibWalletApiProvider,
                    eligibilityServiceProvider, paylibKeyStoreProvider));
            // Unscoped provider passed into InstallationService. Presenters do not use it: they
            // call errorMessageMapper(), which constructs its own ErrorMessageMapper directly.
            errorMessageMapperProvider = ErrorMessageMapperFactory.create(contextProvider);
            // Cached installation service combining the wallet API, both eligibility services and
            // the unscoped mapper provider; EnrolmentInstallationPresenter is its only consumer
            // here.
            installationServiceProvider = DoubleCheck.provider(InstallationServiceFactory.create(paylibWalletApiProvider,
                    eligibilityServiceProvider, cardEligibilityServiceProvider, errorMessageMapperProvider));
            // One logging interceptor instance, passed to both the P2P and the mPaiement clients;
            // the wallet client is built without it.
            loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create());
            // The P2P error interceptor reads settings and the shared Gson, and it is passed only
            // to the P2P client.
            p2pErrorInterceptorProvider = P2PErrorInterceptorFactory.create(settingsProvider, gsonProvider);
            // Unscoped and passed to both the P2P and the mPaiement client factories. Each cached
            // client keeps whatever instance it received when it was built.
            resultCodeInterceptorProvider = ResultCodeInterceptorFactory.create(DataExceptionFactory_Factory.create());
            // ServiceClientFactory takes four inputs, all assigned on the lines just above it.
            // Moving this line above any of them would pass a null field into the factory.
            p2pOkHttpClientProvider = DoubleCheck.provider(ServiceClientFactory.create(loggingInterceptorProvider,
                    p2pErrorInterceptorProvider, resultCodeInterceptorProvider, sslConfiguratorProvider));
            // The client-id provider reads settings and is handed to RetrofitProviderFactory
            // alongside the P2P client.
            paylibClientIdProvider = PaylibClientIdProviderFactory.create(settingsProvider);
            // Cached Retrofit for the transfer API, built once from Gson, the P2P client and the
            // client-id provider.
            p2pRetrofitProvider = DoubleCheck.provider(RetrofitProviderFactory.create(gsonProvider, p2pOkHttpClientProvider, paylibClientIdProvider));
            // Turns the P2P Retrofit into the cached P2PApi used by AuthService,
            // P2PTransferService and every ContactService.
            p2pApiProvider = DoubleCheck.provider(TransferServiceFactory.create(p2pRetrofitProvider));
            // The mPaiement interceptor reads settings; only the mPaiement client receives it.
            mPaiementInterceptorProvider = MPaiementInterceptorFactory.create(settingsProvider);
            // Reuses the shared logging interceptor, result-code interceptor provider and SSL
            // configurator, adding only the mPaiement interceptor.
            mPaiementOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory2.create(loggingInterceptorProvider,
                    mPaiementInterceptorProvider, resultCodeInterceptorProvider, sslConfiguratorProvider));
            // The key provider reads settings and is passed to ConfigRetrofitFactory for the
            // mPaiement Retrofit.
            paylibKeyProvider = PaylibKeyProviderFactory.create(settingsProvider);
            // Cached Retrofit for MPaiementApi, built once from Gson, the mPaiement client and the
            // key provider.
            mPaiementRetrofitProvider = DoubleCheck.provider(ConfigRetrofitFactory.create(gsonProvider, mPaiementOkHttpClientProvider, paylibKeyProvider));
            // The cached MPaiementApi, shared by AuthService and P2PTransferService.
            mPaiementApiProvider = DoubleCheck.provider(ApiServiceFactory.create(mPaiementRetrofitProvider));
            // AuthService depends on both the transfer API and the mPaiement API, so both HTTP
            // stacks must be assigned before this line.
            authServiceProvider = DoubleCheck.provider(AuthServiceFactory.create(p2pApiProvider, mPaiementApiProvider));
            // Unscoped configuration provider read from componentModule. P2PTransferService
            // receives this provider, while two presenters call
            // ConfigurationFactory.provideConfiguration directly.
            configurationProvider = ConfigurationFactory.create(componentModule);
            // Depends on five providers: both APIs, auth, eligibility and configuration. It is
            // placed after all of them, so none is null when it is passed in.
            p2pTransferServiceProvider = DoubleCheck.provider(P2PTransferServiceFactory.create(p2pApiProvider, authServiceProvider,
                    eligibilityServiceProvider, mPaiementApiProvider, configurationProvider));
            // A cached PhoneNumberUtil; each ContactService built by contactService() receives
            // this same instance.
            phoneNumberUtilProvider = DoubleCheck.provider(PhoneNumberUtilFactory.create());
            // Built from the application module and cached. The calculator fragment and the
            // request-money, transfer-form, contact-search and account-choice presenters all
            // receive this one OperationBus.
            operationBusProvider = DoubleCheck.provider(DomainFactory.create(applicationModule));
            // Cached AskAF service over the wallet API and eligibility, shared by the identity
            // presenters and the card list presenter.
            askAFServiceProvider = DoubleCheck.provider(AskAFServiceFactory.create(paylibWalletApiProvider, eligibilityServiceProvider));
            // The only use of presenterModule. The resulting FragmentFactory is cached and given
            // to OnboardingFragment, PaymentActivity and PaymentSummaryFragment.
            fragmentFactoryProvider = DoubleCheck.provider(BasePresenterFactory.create(presenterModule));
            // Needs only the preferences store. The transfer validation and favourite bank
            // presenters share the resulting expiry checker.
            storedDataExpiryCheckerProvider = DoubleCheck.provider(StoredDataExpiryCheckerFactory.create(preferencesStoreProvider));
        }

        /**
         * Gives the fragment a new CalculatorPresenter from a no-argument factory plus the shared
         * OperationBus. The OperationBus is the one the transfer and request-money presenters also
         * receive.
         */
        public final CalculatorFragment injectCalculatorFragment(CalculatorFragment fragment) {
            CalculatorFragmentInjector.injectPresenter(fragment, calculatorPresenter());
            CalculatorFragmentInjector.injectDomain(fragment, operationBusProvider.get());
            return fragment;
        }

        /**
         * The presenter comes from onboardingPresenter(), which builds a new session checker and
         * mapper on every call. The cached FragmentFactory is passed through injectSettings.
         */
        public final OnboardingFragment injectOnboardingFragment(OnboardingFragment fragment) {
            OnboardingFragmentInjector.injectPresenter(fragment, onboardingPresenter());
            OnboardingFragmentInjector.injectSettings(fragment, fragmentFactoryProvider.get());
            return fragment;
        }

        /**
         * Reached through injectPaylibSdk. The manager receives the shared TrackingHelper and
         * PreferencesStore, the same objects every presenter and PaymentActivity use.
         */
        public final PaylibManager injectPaylibManager(PaylibManager manager) {
            PaylibManagerInjector.setHelper(manager, trackingHelperProvider.get());
            PaylibManagerInjector.setRepository(manager, preferencesStoreProvider.get());
            return manager;
        }

        /**
         * The fragment receives a Lazy fragment listener, resolved on first use, and the cached
         * EligibilityService; no presenter is built for it.
         */
        public final PaylibFragment injectPaylibFragment(PaylibFragment fragment) {
            PaylibFragmentInjector.setViewModelProvider(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            PaylibFragmentInjector.setService(fragment, eligibilityServiceProvider.get());
            return fragment;
        }

        /**
         * Pairs the fragment with a new P2pEligibilityPresenter and a Lazy host listener. Because
         * DoubleCheck.lazy is called here, each injection gets its own Lazy, which caches only for
         * that fragment.
         */
        public final NavigationFragment injectNavigationFragment(NavigationFragment fragment) {
            NavigationFragmentInjector.injectPresenter(fragment, navigationPresenter());
            NavigationFragmentInjector.injectHostProvider(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            return fragment;
        }

        /**
         * No presenter is built for the activity. It receives three cached singletons: the
         * FragmentFactory as its navigator, the TrackingHelper as its session helper and the
         * PreferencesStore as its data store.
         */
        public final PaymentActivity injectPaymentActivity(PaymentActivity activity) {
            PaymentActivityInjector.injectNavigator(activity, fragmentFactoryProvider.get());
            PaymentActivityInjector.injectSessionHelper(activity, trackingHelperProvider.get());
            PaymentActivityInjector.injectDataStore(activity, preferencesStoreProvider.get());
            return activity;
        }

        /**
         * The fragment gets a new PinEntryPresenter from a no-argument factory, and the cached
         * FragmentFactory serves as its keyboard dialog factory.
         */
        public final PaymentSummaryFragment injectPaymentSummaryFragment(PaymentSummaryFragment fragment) {
            PaymentSummaryFragmentInjector.injectPresenter(fragment, paymentSummaryPresenter());
            PaymentSummaryFragmentInjector.injectKeyboardDialogFactory(fragment, fragmentFactoryProvider.get());
            return fragment;
        }

        /**
         * Like TransferFormFragment, this fragment receives its own new AmountParser, so the two
         * screens never share a parser instance.
         */
        public final RequestMoneyFragment injectRequestMoneyFragment(RequestMoneyFragment fragment) {
            RequestMoneyFragmentInjector.injectPresenter(fragment, requestMoneyPresenter());
            RequestMoneyFragmentInjector.injectHelper(fragment,
                    new AmountParser());
            return fragment;
        }

        /**
         * Each PaylibInjector override forwards to the matching injectX method and ignores its
         * return value. The injectX methods return their argument only so they can be chained; all
         * their work is done by mutating it.
         */
        @Override
        public void inject(IdentityEmailConfirmationFragment fragment) {
            injectIdentityEmailConfirmationFragment(fragment);
        }

        /**
         * Builds a PendingTransfersPresenter from the cached transfer service and a new
         * ErrorMessageMapper, then sets the tracking helper on it.
         */
        public final PendingTransfersPresenter historyPendingPresenter() {
            return injectHistoryPendingPresenter(PendingTransfersPresenterFactory.newInstance(p2pTransferServiceProvider.get(), errorMessageMapper()));
        }

        /**
         * The favourite-card confirmation screen is given an AddCardPresenter, built by
         * favoriteCardConfirmationPresenter() from the cached card eligibility service.
         */
        public final FavoriteCardConfirmationFragment injectFavoriteCardConfirmationFragment(FavoriteCardConfirmationFragment fragment) {
            FavoriteCardConfirmationInjector.inject(fragment, favoriteCardConfirmationPresenter());
            return fragment;
        }

        /**
         * Like every injectXPresenter method, this sets the helper after the factory has
         * constructed the presenter. The presenter's constructor therefore runs before the helper
         * is present.
         */
        public final ContactSearchPresenter injectSelectContactPresenter(ContactSearchPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(TransferFailedFragment fragment) {
            injectTransferFailedFragment(fragment);
        }

        /**
         * Each call builds a new TransactionHistoryService and a new mapper, while the wallet API
         * passed beside them is the cached one. Injecting HistoryFragment twice yields two
         * presenters and two history services over one PaylibWalletApi.
         */
        public final TransactionHistoryPresenter historyPresenter() {
            return injectHistoryPresenter(TransactionHistoryPresenterFactory.newInstance(transactionHistoryService(), paylibWalletApiProvider.get(), errorMessageMapper()));
        }

        /**
         * Despite its name, this method configures the AddCardPresenter used by the favourite-card
         * confirmation screen; it sets only the tracking helper.
         */
        public final AddCardPresenter injectFavoriteCardConfirmationPresenter(AddCardPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Hands the transfer confirmation fragment a new P2PTransferValidationPresenter.
         */
        public final TransferConfirmationFragment injectTransferConfirmationFragment(TransferConfirmationFragment fragment) {
            TransferConfirmationFragmentInjector.injectPresenter(fragment, transferConfirmationPresenter());
            return fragment;
        }

        @Override
        public void inject(PaylibErrorFragment fragment) {
            injectPaylibErrorFragment(fragment);
        }

        /**
         * Unscoped, so each TransactionHistoryPresenter gets its own TransactionHistoryService around the
         * shared wallet API and transfer service.
         */
        public final TransactionHistoryService transactionHistoryService() {
            return new TransactionHistoryService(paylibWalletApiProvider.get(), p2pTransferServiceProvider.get());
        }

        /**
         * Each injection calls historyPresenter(), so the fragment always receives a presenter
         * built for it alone.
         */
        public final HistoryFragment injectHistoryFragment(HistoryFragment fragment) {
            HistoryFragmentInjector.injectPresenter(fragment, historyPresenter());
            return fragment;
        }

        /**
         * Completes the P2PTransferValidationPresenter built in transferConfirmationPresenter() by
         * setting the tracking helper.
         */
        public final P2PTransferValidationPresenter injectTransferConfirmationPresenter(P2PTransferValidationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(IdentityPasswordConfirmationFragment fragment) {
            injectIdentityPasswordConfirmationFragment(fragment);
        }

        /**
         * The enrolled home screen's presenter is a P2pTransferPresenter built from the two cached
         * eligibility services, with no error mapper.
         */
        public final P2pTransferPresenter homeEnrolledPresenter() {
            return injectHomeEnrolledPresenter(P2pTransferPresenterFactory.newP2pTransferPresenter(cardEligibilityServiceProvider.get(), eligibilityServiceProvider.get()));
        }

        /**
         * The pending transfer detail fragment receives a presenter that, through
         * historyPendingDetailPresenter(), also gets a newly built ContactService.
         */
        public final HistoryPendingDetailFragment injectHistoryPendingDetailFragment(HistoryPendingDetailFragment fragment) {
            HistoryPendingDetailInjector.injectPresenter(fragment, historyPendingDetailPresenter());
            return fragment;
        }

        /**
         * Hands the transfer failure screen a new P2pEntryPresenter built from a no-argument
         * factory.
         */
        public final TransferFailedFragment injectTransferFailedFragment(TransferFailedFragment fragment) {
            TransferFailedFragmentInjector.injectPresenter(fragment, transferFailedPresenter());
            return fragment;
        }

        @Override
        public void inject(IdentityPasswordFragment fragment) {
            injectIdentityPasswordFragment(fragment);
        }

        /**
         * Builds an IdentityCheckPresenter whose only constructor dependency is the cached AskAF
         * service.
         */
        public final IdentityCheckPresenter identityEmailConfirmationPresenter() {
            return injectIdentityEmailConfirmationPresenter(IdentityCheckPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        /**
         * Sets the tracking helper on the PendingTransferPresenter used by the pending transfer
         * detail screen.
         */
        public final PendingTransferPresenter injectHistoryPendingDetailPresenter(PendingTransferPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final P2pEntryPresenter injectTransferFailedPresenter(P2pEntryPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(EnrolmentFailedFragment fragment) {
            injectEnrolmentFailedFragment(fragment);
        }

        /**
         * SessionEndPresenter comes from a no-argument factory, so the tracking helper set
         * afterwards is its only injected dependency.
         */
        public final SessionEndPresenter identityEmailKeypassFailedPresenter() {
            return injectIdentityEmailKeypassFailedPresenter(SessionEndPresenterFactory.newInstance());
        }

        /**
         * Each injection of the pending transfers list gets a new PendingTransfersPresenter from
         * historyPendingPresenter().
         */
        public final HistoryPendingFragment injectHistoryPendingFragment(HistoryPendingFragment fragment) {
            HistoryPendingInjector.injectPresenter(fragment, historyPendingPresenter());
            return fragment;
        }

        @Override
        public void inject(NoCardActiveFragment fragment) {
            injectNoCardActiveFragment(fragment);
        }

        /**
         * Builds an EligibilityPresenter from the cached eligibility service and a new
         * ErrorMessageMapper.
         */
        public final EligibilityPresenter identityHomePresenter() {
            return injectIdentityHomePresenter(EligibilityPresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        public final PendingTransfersPresenter injectHistoryPendingPresenter(PendingTransfersPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Sets the tracking helper on the TransferFormPresenter built in transferFormPresenter().
         */
        public final TransferFormPresenter injectTransferFormPresenter(TransferFormPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(PaymentAckFragment fragment) {
            injectPaymentAckFragment(fragment);
        }

        /**
         * The identity mail-update presenter needs three objects: the cached eligibility service,
         * a new mapper and the cached AskAF service.
         */
        public final EmailPresenter identityMailUpdatePresenter() {
            return injectIdentityMailUpdatePresenter(EmailPresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper(), askAFServiceProvider.get()));
        }

        public final TransactionHistoryPresenter injectHistoryPresenter(TransactionHistoryPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The favourite-bank validation fragment is given a ContactsAccessPresenter, built with no
         * constructor arguments.
         */
        public final ValidationFavoriteBankFragment injectValidationFavoriteBankFragment(ValidationFavoriteBankFragment fragment) {
            ValidationFavoriteBankFragmentInjector.injectPresenter(fragment, contactsAccessPresenter());
            return fragment;
        }

        @Override
        public void inject(HomeEligibilityFragment fragment) {
            injectHomeEligibilityFragment(fragment);
        }

        /**
         * Builds an IdentityVerifyPresenter from the cached AskAF service alone.
         */
        public final IdentityVerifyPresenter identityPasswordConfirmationPresenter() {
            return injectIdentityPasswordConfirmationPresenter(IdentityVerifyPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        public final ContactsAccessPresenter injectContactsAccessPresenter(ContactsAccessPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectDomainEvent(AppComponentHolder holder) {}

        /**
         * ResumeEndPresenter also comes from a no-argument factory and receives only the tracking
         * helper.
         */
        public final ResumeEndPresenter identityPasswordKeypassFailedPresenter() {
            return injectIdentityPasswordKeypassFailedPresenter(ResumeEndPresenterFactory.newInstance());
        }

        public final P2pTransferPresenter injectHomeEnrolledPresenter(P2pTransferPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Builds a new checker on every call instead of reading paylibSessionCheckerProvider.
         * Settings are wrapped in a Lazy, so they are not fetched until the checker first asks for
         * them, and then only once for this checker.
         */
        public final PaylibSessionChecker paylibSessionChecker() {
            return new PaylibSessionChecker(DoubleCheck.lazy(settingsProvider), preferencesStoreProvider.get());
        }

        @Override
        public void inject(OnboardingFragment fragment) {
            injectOnboardingFragment(fragment);
        }

        /**
         * Builds an IdentityPasswordPresenter from the cached AskAF service.
         */
        public final IdentityPasswordPresenter identityPasswordPresenter() {
            return injectIdentityPasswordPresenter(IdentityPasswordPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        /**
         * Each injection builds a new IdentityCheckPresenter for the email confirmation screen.
         */
        public final IdentityEmailConfirmationFragment injectIdentityEmailConfirmationFragment(IdentityEmailConfirmationFragment fragment) {
            IdentityEmailConfirmationInjector.injectPresenter(fragment, identityEmailConfirmationPresenter());
            return fragment;
        }

        /**
         * The migration failure presenter depends only on a Lazy fragment listener, created new
         * for this presenter.
         */
        public final MigrationFailedPresenter migrationFailedPresenter() {
            return injectMigrationFailedPresenter(MigrationFailedPresenter_Factory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void inject(IdentityHomeFragment fragment) {
            injectIdentityHomeFragment(fragment);
        }

        public final IdentityCheckPresenter injectIdentityEmailConfirmationPresenter(IdentityCheckPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Built in the same way as the migration failure presenter: a new Lazy listener, then the
         * tracking helper.
         */
        public final MigrationIncentivePresenter migrationIncentivePresenter() {
            return injectMigrationIncentivePresenter(MigrationIncentivePresenter_Factory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void inject(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }

        /**
         * Passes a new AddedCardConfirmationPresenter through AddedCardConfirmationInjector.inject
         * rather than an injectPresenter method.
         */
        public final AddedCardConfirmationFragment injectAddedCardConfirmationFragment(AddedCardConfirmationFragment fragment) {
            AddedCardConfirmationInjector.inject(fragment, addedCardConfirmationPresenter());
            return fragment;
        }

        /**
         * The email keypass failure screen receives a SessionEndPresenter built with no service
         * dependencies.
         */
        public final IdentityEmailKeypassFailedFragment injectIdentityEmailKeypassFailedFragment(IdentityEmailKeypassFailedFragment fragment) {
            IdentityEmailKeypassFailedInjector.injectPresenter(fragment, identityEmailKeypassFailedPresenter());
            return fragment;
        }

        /**
         * NoCardActivePresenter takes no constructor arguments; everything it receives arrives
         * through the tracking helper.
         */
        public final NoCardActivePresenter noCardActivePresenter() {
            return injectNoCardActivePresenter(NoCardActivePresenter_Factory.newInstance());
        }

        @Override
        public void inject(PaymentSummaryFragment fragment) {
            injectPaymentSummaryFragment(fragment);
        }

        public final AddedCardConfirmationPresenter injectAddedCardConfirmationPresenter(AddedCardConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SessionEndPresenter injectIdentityEmailKeypassFailedPresenter(SessionEndPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The factory receives four objects: a new mapper, the cached eligibility service, a new
         * session checker from paylibSessionChecker() and a new Lazy listener. Only the
         * eligibility service is shared with other screens.
         */
        public final OnboardingPresenter onboardingPresenter() {
            return injectOnboardingPresenter(OnboardingPresenterFactory.create(errorMessageMapper(), eligibilityServiceProvider.get(), paylibSessionChecker(),
                    DoubleCheck.lazy(fragmentListenerProvider)));
        }

        /**
         * Maps the SDK entry point onto injectPaylibManager, which sets the tracking helper and
         * preferences store on the manager.
         */
        @Override
        public void injectPaylibSdk(PaylibManager manager) {
            injectPaylibManager(manager);
        }

        /**
         * Each injection of the identity home screen builds a new EligibilityPresenter with its
         * own ErrorMessageMapper.
         */
        public final IdentityHomeFragment injectIdentityHomeFragment(IdentityHomeFragment fragment) {
            IdentityHomeInjector.injectPresenter(fragment, identityHomePresenter());
            return fragment;
        }

        /**
         * The error screen's SupportPresenter receives only a Lazy listener, so the listener is
         * not fetched unless the presenter uses it.
         */
        public final SupportPresenter paylibErrorPresenter() {
            return injectPaylibErrorPresenter(SupportPresenterFactory.newSupportPresenter(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void inject(RemovedCardConfirmationFragment fragment) {
            injectRemovedCardConfirmationFragment(fragment);
        }

        public final CalculatorPresenter injectCalculatorPresenter(CalculatorPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final EligibilityPresenter injectIdentityHomePresenter(EligibilityPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Builds the navigation screen's P2pEligibilityPresenter from the cached eligibility
         * service and a new mapper.
         */
        public final P2pEligibilityPresenter navigationPresenter() {
            return injectNavigationPresenter(P2pEligibilityPresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        @Override
        public void inject(FAQFragment fragment) {
            injectFAQFragment(fragment);
        }

        /**
         * The cancel-transfer confirmation screen is given a HistoryInitialPresenter, built with
         * no constructor arguments.
         */
        public final CancelTransferConfirmationFragment injectCancelTransferConfirmationFragment(CancelTransferConfirmationFragment fragment) {
            CancelTransferConfirmationInjector.injectPresenter(fragment, cancelTransferPresenter());
            return fragment;
        }

        /**
         * Each injection of the mail update screen builds a new EmailPresenter from the identity
         * package.
         */
        public final IdentityMailUpdateFragment injectIdentityMailUpdateFragment(IdentityMailUpdateFragment fragment) {
            IdentityMailUpdateInjector.injectPresenter(fragment, identityMailUpdatePresenter());
            return fragment;
        }

        /**
         * The settings tabs presenter depends only on the cached eligibility service.
         */
        public final SettingsPresenter settingsPresenter() {
            return injectSettingsPresenter(SettingsPresenterFactory.newInstance(eligibilityServiceProvider.get()));
        }

        @Override
        public void inject(EnrConfirmP2PFragment fragment) {
            injectEnrConfirmP2PFragment(fragment);
        }

        public final HistoryInitialPresenter injectCancelTransferPresenter(HistoryInitialPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final EmailPresenter injectIdentityMailUpdatePresenter(EmailPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Passes the Context directly and also inside a new ErrorMessageMapper. Both come from the
         * cached contextProvider, so they refer to one Context object.
         */
        public final SettingsP2pPresenter settingsP2pPresenter() {
            return injectSettingsP2pPresenter(SettingsP2pPresenterFactory.newInstance(eligibilityServiceProvider.get(), p2pTransferServiceProvider.get(), errorMessageMapper(),
                    contextProvider.get()));
        }

        @Override
        public void inject(PaylibSettingsP2pFragment fragment) {
            injectPaylibSettingsP2pFragment(fragment);
        }

        /**
         * Passes a new CardListPresenter through CardListFragmentInjector.inject.
         */
        public final CardListFragment injectCardListFragment(CardListFragment fragment) {
            CardListFragmentInjector.inject(fragment, cardListPresenter());
            return fragment;
        }

        /**
         * The password confirmation screen receives a new IdentityVerifyPresenter for each
         * injection.
         */
        public final IdentityPasswordConfirmationFragment injectIdentityPasswordConfirmationFragment(IdentityPasswordConfirmationFragment fragment) {
            IdentityPasswordConfirmationInjector.injectPresenter(fragment, identityPasswordConfirmationPresenter());
            return fragment;
        }

        /**
         * PaymentAckPresenter is built around the cached PreferencesStore, the same store
         * PaymentActivity receives.
         */
        public final PaymentAckPresenter paymentAckPresenter() {
            return injectPaymentAckPresenter(PaymentAckPresenter_Factory.newInstance(preferencesStoreProvider.get()));
        }

        @Override
        public void inject(EnrolmentEmailPaylibFragment fragment) {
            injectEnrolmentEmailPaylibFragment(fragment);
        }

        public final CardListPresenter injectCardListPresenter(CardListPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityVerifyPresenter injectIdentityPasswordConfirmationPresenter(IdentityVerifyPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Builds the PinEntryPresenter for the payment summary screen from a no-argument factory.
         */
        public final PinEntryPresenter paymentSummaryPresenter() {
            return injectPaymentSummaryPresenter(PinEntryPresenter_Factory.newInstance());
        }

        @Override
        public void inject(PaylibFragment fragment) {
            injectPaylibFragment(fragment);
        }

        /**
         * The card renaming confirmation screen gets an UpdateCardPresenter built around the
         * cached card eligibility service.
         */
        public final CardRenamingConfirmationFragment injectCardRenamingConfirmationFragment(CardRenamingConfirmationFragment fragment) {
            CardRenamingConfirmationInjector.inject(fragment, cardRenamingConfirmationPresenter());
            return fragment;
        }

        /**
         * Each injection of the password screen builds a new IdentityPasswordPresenter.
         */
        public final IdentityPasswordFragment injectIdentityPasswordFragment(IdentityPasswordFragment fragment) {
            IdentityPasswordInjector.injectPresenter(fragment, identityPasswordPresenter());
            return fragment;
        }

        public final ContextStrings contextStrings() {
            return new ContextStrings(contextProvider.get());
        }

        @Override
        public void inject(SelectContactFragment fragment) {
            injectSelectContactFragment(fragment);
        }

        /**
         * Sets the tracking helper on the UpdateCardPresenter for the card renaming screen.
         */
        public final UpdateCardPresenter injectCardRenamingConfirmationPresenter(UpdateCardPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The password keypass failure screen receives a ResumeEndPresenter with no service
         * dependencies.
         */
        public final IdentityPasswordKeypassFailedFragment injectIdentityPasswordKeypassFailedFragment(IdentityPasswordKeypassFailedFragment fragment) {
            IdentityPasswordKeypassFailedInjector.injectPresenter(fragment, identityPasswordKeypassFailedPresenter());
            return fragment;
        }

        /**
         * The removed-card screen's DeleteCardPresenter wraps the cached card eligibility service.
         */
        public final DeleteCardPresenter removedCardConfirmationPresenter() {
            return injectRemovedCardConfirmationPresenter(DeleteCardPresenterFactory.create(cardEligibilityServiceProvider.get()));
        }

        @Override
        public void inject(NavigationFragment fragment) {
            injectNavigationFragment(fragment);
        }

        /**
         * Passes a DismissPresenter, which has no constructor dependencies, to the card update
         * failure screen.
         */
        public final CardUpdateFailedFragment injectCardUpdateFailedFragment(CardUpdateFailedFragment fragment) {
            CardUpdateFailedInjector.inject(fragment, cardUpdateFailedPresenter());
            return fragment;
        }

        public final ResumeEndPresenter injectIdentityPasswordKeypassFailedPresenter(ResumeEndPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The configuration is computed on each call by
         * ConfigurationFactory.provideConfiguration(componentModule) instead of through
         * configurationProvider. The ContextStrings comes from resourcesHelper(), so every
         * presenter gets its own instance.
         */
        public final RequestMoneyPresenter requestMoneyPresenter() {
            return injectRequestMoneyPresenter(RequestMoneyPresenterFactory.create(eligibilityServiceProvider.get(), operationBusProvider.get(),
                    ConfigurationFactory.provideConfiguration(componentModule), resourcesHelper()));
        }

        @Override
        public void inject(TransferConfirmationFragment fragment) {
            injectTransferConfirmationFragment(fragment);
        }

        public final DismissPresenter injectCardUpdateFailedPresenter(DismissPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityPasswordPresenter injectIdentityPasswordPresenter(IdentityPasswordPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The contact search presenter receives the cached PreferencesStore and OperationBus
         * alongside its contact service.
         */
        public final ContactSearchPresenter selectContactPresenter() {
            // A new ContactService, and a new ContextStrings inside it, are built for every
            // ContactSearchPresenter.
            return injectSelectContactPresenter(P2PPresenterFactory.create(contactService(), preferencesStoreProvider.get(), operationBusProvider.get()));
        }

        @Override
        public void inject(AddedCardConfirmationFragment fragment) {
            injectAddedCardConfirmationFragment(fragment);
        }

        /**
         * Each injection of the account choice screen builds a new P2pChooseAccountPresenter.
         */
        public final ChooseAccountFragment injectChooseAccountFragment(ChooseAccountFragment fragment) {
            ChooseAccountFragmentInjector.injectPresenter(fragment, chooseAccountPresenter());
            return fragment;
        }

        /**
         * The migration failure screen's presenter carries a Lazy listener resolved only on first
         * use.
         */
        public final MigrationFailedFragment injectMigrationFailedFragment(MigrationFailedFragment fragment) {
            MigrationFailedFragmentInjector.injectPresenter(fragment, migrationFailedPresenter());
            return fragment;
        }

        /**
         * Returns a new ContextStrings on each call around the shared Context. The request-money
         * and transfer-form presenters each call it, so they never share one.
         */
        public final ContextStrings resourcesHelper() {
            return new ContextStrings(contextProvider.get());
        }

        @Override
        public void inject(EnrCGUStep1Fragment fragment) {
            injectEnrCGUStep1Fragment(fragment);
        }

        public final P2pChooseAccountPresenter injectChooseAccountPresenter(P2pChooseAccountPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final MigrationFailedPresenter injectMigrationFailedPresenter(MigrationFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The transfer validation presenter combines the cached transfer service with the cached
         * expiry checker that reads the preferences store.
         */
        public final P2PTransferValidationPresenter transferConfirmationPresenter() {
            return injectTransferConfirmationPresenter(P2PTransferValidationPresenterFactory.create(p2pTransferServiceProvider.get(), storedDataExpiryCheckerProvider.get()));
        }

        @Override
        public void inject(CalculatorFragment fragment) {
            injectCalculatorFragment(fragment);
        }

        @Override
        public void inject(MigrationFailedFragment fragment) {
            injectMigrationFailedFragment(fragment);
        }

        /**
         * The eligibility home screen receives a HomePresenter from homeEligibilityPresenter().
         */
        public final HomeEligibilityFragment injectHomeEligibilityFragment(HomeEligibilityFragment fragment) {
            HomeEligibilityInjector.injectPresenter(fragment, homeEligibilityPresenter());
            return fragment;
        }

        /**
         * Each injection of the migration incentive screen builds its own
         * MigrationIncentivePresenter.
         */
        public final MigrationIncentiveFragment injectMigrationIncentiveFragment(MigrationIncentiveFragment fragment) {
            MigrationIncentiveFragmentInjector.injectPresenter(fragment, migrationIncentivePresenter());
            return fragment;
        }

        /**
         * P2pEntryPresenter takes no constructor arguments; the transfer failure screen gets a new
         * one per injection.
         */
        public final P2pEntryPresenter transferFailedPresenter() {
            return injectTransferFailedPresenter(P2pEntryPresenterFactory.newInstance());
        }

        @Override
        public void inject(TransferFormFragment fragment) {
            injectTransferFormFragment(fragment);
        }

        /**
         * Builds an AddedCardConfirmationPresenter from the cached card eligibility service.
         */
        public final AddedCardConfirmationPresenter addedCardConfirmationPresenter() {
            return injectAddedCardConfirmationPresenter(AddedCardConfirmationPresenterFactory.newInstance(cardEligibilityServiceProvider.get()));
        }

        public final HomePresenter injectHomeEligibilityPresenter(HomePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final MigrationIncentivePresenter injectMigrationIncentivePresenter(MigrationIncentivePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Takes five inputs. Three are shared (transfer service, OperationBus and, through
         * componentModule, the configuration), while the ErrorMessageMapper and ContextStrings are
         * built new for this presenter.
         */
        public final TransferFormPresenter transferFormPresenter() {
            return injectTransferFormPresenter(P2PTransferPresenterFactory.newInstance(p2pTransferServiceProvider.get(),
                    ConfigurationFactory.provideConfiguration(componentModule), operationBusProvider.get(), errorMessageMapper(), resourcesHelper()));
        }

        @Override
        public void inject(EnrCGUStep3Fragment fragment) {
            injectEnrCGUStep3Fragment(fragment);
        }

        /**
         * This method and the field of the same name are distinct: Java keeps fields and methods
         * apart. Each call returns a new URL provider with a Lazy over settings, so the CGU
         * presenters never use the instance the wallet Retrofit depends on.
         */
        public final PaylibServiceUrlProvider paylibServiceUrlProvider() {
            return new PaylibServiceUrlProvider(DoubleCheck.lazy(settingsProvider));
        }

        /**
         * The first CGU step screen receives an EligibilityCguPresenter from cguStep1Presenter().
         */
        public final EnrCGUStep1Fragment injectEnrCGUStep1Fragment(EnrCGUStep1Fragment fragment) {
            EnrCGUStep1FragmentInjector.injectPresenter(fragment, cguStep1Presenter());
            return fragment;
        }

        /**
         * Each injection of the no-active-card screen builds a new NoCardActivePresenter.
         */
        public final NoCardActiveFragment injectNoCardActiveFragment(NoCardActiveFragment fragment) {
            NoCardActiveFragmentInjector.injectPresenter(fragment, noCardActivePresenter());
            return fragment;
        }

        /**
         * ContactsAccessPresenter is built with no constructor arguments and given only the
         * tracking helper.
         */
        public final ContactsAccessPresenter contactsAccessPresenter() {
            return injectContactsAccessPresenter(ContactsAccessPresenterFactory.create());
        }

        @Override
        public void inject(CardUpdateFailedFragment fragment) {
            injectCardUpdateFailedFragment(fragment);
        }

        /**
         * CalculatorPresenter takes no constructor arguments; the calculator fragment separately
         * receives the OperationBus.
         */
        public final CalculatorPresenter calculatorPresenter() {
            return injectCalculatorPresenter(CalculatorPresenterFactory.newInstance());
        }

        public final EligibilityCguPresenter injectCguStep1Presenter(EligibilityCguPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final NoCardActivePresenter injectNoCardActivePresenter(NoCardActivePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(FavoriteCardConfirmationFragment fragment) {
            injectFavoriteCardConfirmationFragment(fragment);
        }

        /**
         * The cancel-transfer presenter is a HistoryInitialPresenter with no constructor
         * dependencies.
         */
        public final HistoryInitialPresenter cancelTransferPresenter() {
            return injectCancelTransferPresenter(HistoryInitialPresenterFactory.newInstance());
        }

        /**
         * The third CGU step screen receives a DigitalKeyCguPresenter from cguStep3Presenter().
         */
        public final EnrCGUStep3Fragment injectEnrCGUStep3Fragment(EnrCGUStep3Fragment fragment) {
            EnrCGUStep3FragmentInjector.injectPresenter(fragment, cguStep3Presenter());
            return fragment;
        }

        @Override
        public void inject(CardListFragment fragment) {
            injectCardListFragment(fragment);
        }

        /**
         * Combines both cached eligibility services, a new mapper and the cached AskAF service,
         * which makes this presenter one of the widest consumers of shared domain state.
         */
        public final CardListPresenter cardListPresenter() {
            return injectCardListPresenter(CardListPresenterFactory.create(eligibilityServiceProvider.get(), cardEligibilityServiceProvider.get(), errorMessageMapper(),
                    askAFServiceProvider.get()));
        }

        public final DigitalKeyCguPresenter injectCguStep3Presenter(DigitalKeyCguPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(EnrHCEActivateP2PFragment fragment) {
            injectEnrHCEActivateP2PFragment(fragment);
        }

        /**
         * The card renaming presenter wraps the cached card eligibility service.
         */
        public final UpdateCardPresenter cardRenamingConfirmationPresenter() {
            return injectCardRenamingConfirmationPresenter(UpdateCardPresenterFactory.create(cardEligibilityServiceProvider.get()));
        }

        /**
         * The full enrolment confirmation screen gets a ConfirmationPresenter built without
         * constructor arguments.
         */
        public final EnrConfirmFullFragment injectEnrConfirmFullFragment(EnrConfirmFullFragment fragment) {
            ConfirmFullInjector.injectPresenter(fragment, confirmFullPresenter());
            return fragment;
        }

        /**
         * Routes SettingsTabsFragment to injectSettingsFragment, whose name differs from the
         * fragment type.
         */
        @Override
        public void inject(SettingsTabsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        /**
         * DismissPresenter comes from a no-argument factory.
         */
        public final DismissPresenter cardUpdateFailedPresenter() {
            return injectCardUpdateFailedPresenter(DismissPresenterFactory.create());
        }

        public final ConfirmationPresenter injectConfirmFullPresenter(ConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * The error screen receives a SupportPresenter holding a Lazy fragment listener.
         */
        public final PaylibErrorFragment injectPaylibErrorFragment(PaylibErrorFragment fragment) {
            PaylibErrorInjector.injectPresenter(fragment, paylibErrorPresenter());
            return fragment;
        }

        @Override
        public void inject(CancelTransferConfirmationFragment fragment) {
            injectCancelTransferConfirmationFragment(fragment);
        }

        /**
         * Builds the account choice presenter from the shared OperationBus and transfer service
         * plus a new mapper.
         */
        public final P2pChooseAccountPresenter chooseAccountPresenter() {
            return injectChooseAccountPresenter(P2pChooseAccountPresenterFactory.newInstance(operationBusProvider.get(), p2pTransferServiceProvider.get(), errorMessageMapper()));
        }

        /**
         * The P2P enrolment confirmation screen gets a ConfirmationScreenPresenter built without
         * constructor arguments.
         */
        public final EnrConfirmP2PFragment injectEnrConfirmP2PFragment(EnrConfirmP2PFragment fragment) {
            ConfirmP2PInjector.injectPresenter(fragment, confirmP2PPresenter());
            return fragment;
        }

        public final SupportPresenter injectPaylibErrorPresenter(SupportPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(PaymentActivity activity) {
            injectPaymentActivity(activity);
        }

        /**
         * Builds a new ContactService, with a new ContactsReader around the shared Context, on
         * every call. The PhoneNumberUtil, P2PApi and AuthService passed with it are cached. Both
         * selectContactPresenter() and historyPendingDetailPresenter() call this, so each of their
         * presenters gets its own service.
         */
        public final ContactService contactService() {
            return new ContactService(new ContactsReader(contextProvider.get()), phoneNumberUtilProvider.get(), p2pApiProvider.get(), authServiceProvider.get());
        }

        public final ConfirmationScreenPresenter injectConfirmP2PPresenter(ConfirmationScreenPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(ChooseAccountFragment fragment) {
            injectChooseAccountFragment(fragment);
        }

        /**
         * Passes five inputs and uses the Context twice: once directly and once inside the new
         * ErrorMessageMapper. Both come from the cached contextProvider, so they are one object.
         * The listener arrives as a Lazy.
         */
        public final HomePresenter homeEligibilityPresenter() {
            return injectHomeEligibilityPresenter(HomePresenterFactory.newHomePresenter(eligibilityServiceProvider.get(), errorMessageMapper(),
                    DoubleCheck.lazy(fragmentListenerProvider), contextProvider.get(), cardEligibilityServiceProvider.get()));
        }

        /**
         * The P2P activation screen receives its presenter through
         * ActivateFragmentPresenterBinder.
         */
        public final EnrHCEActivateP2PFragment injectEnrHCEActivateP2PFragment(EnrHCEActivateP2PFragment fragment) {
            ActivateFragmentPresenterBinder.injectPresenter(fragment, activateP2PPresenter());
            return fragment;
        }

        @Override
        public void inject(HomeEnrolledFragment fragment) {
            injectHomeEnrolledFragment(fragment);
        }

        /**
         * Uses the same five kinds of input as cguStep3Presenter(). The mapper, the Lazy listener,
         * the Lazy settings and the URL provider are all new per call, and only the AccountService
         * is shared.
         */
        public final EligibilityCguPresenter cguStep1Presenter() {
            return injectCguStep1Presenter(EligibilityCguPresenterFactory.newInstance(errorMessageMapper(), paylibHServiceProvider.get(),
                    DoubleCheck.lazy(fragmentListenerProvider), DoubleCheck.lazy(settingsProvider), paylibServiceUrlProvider()));
        }

        public final ActivatePresenter injectActivateP2PPresenter(ActivatePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final P2pEligibilityPresenter injectNavigationPresenter(P2pEligibilityPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(IdentityEmailKeypassFailedFragment fragment) {
            injectIdentityEmailKeypassFailedFragment(fragment);
        }

        /**
         * Mirrors cguStep1Presenter() with the digital-key presenter factory. The two steps
         * therefore never share a mapper, a Lazy or a URL provider.
         */
        public final DigitalKeyCguPresenter cguStep3Presenter() {
            return injectCguStep3Presenter(DigitalKeyCguPresenterFactory.newInstance(errorMessageMapper(), paylibHServiceProvider.get(),
                    DoubleCheck.lazy(fragmentListenerProvider), DoubleCheck.lazy(settingsProvider), paylibServiceUrlProvider()));
        }

        /**
         * The installation screen receives an EnrolmentInstallationPresenter from
         * installationPresenter().
         */
        public final EnrolmentInstallationFragment injectInstallationFragment(EnrolmentInstallationFragment fragment) {
            InstallationPresenterInjector.injectPresenter(fragment, installationPresenter());
            return fragment;
        }

        public final SettingsPresenter injectSettingsPresenter(SettingsPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(RequestMoneyFragment fragment) {
            injectRequestMoneyFragment(fragment);
        }

        /**
         * Builds the full enrolment ConfirmationPresenter from a no-argument factory.
         */
        public final ConfirmationPresenter confirmFullPresenter() {
            return injectConfirmFullPresenter(ConfirmationPresenterFactory.newInstance());
        }

        public final EnrolmentInstallationPresenter injectInstallationPresenter(EnrolmentInstallationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Sets the settings tabs presenter through SettingsTabsFragmentBinder.setPresenter.
         */
        public final SettingsTabsFragment injectSettingsFragment(SettingsTabsFragment fragment) {
            SettingsTabsFragmentBinder.setPresenter(fragment, settingsPresenter());
            return fragment;
        }

        @Override
        public void inject(HistoryPendingDetailFragment fragment) {
            injectHistoryPendingDetailFragment(fragment);
        }

        /**
         * Builds the P2P enrolment ConfirmationScreenPresenter from a no-argument factory.
         */
        public final ConfirmationScreenPresenter confirmP2PPresenter() {
            return injectConfirmP2PPresenter(ConfirmationScreenPresenterFactory.newInstance());
        }

        /**
         * The card choice screen receives its presenter through CardChoiceFragmentPresenterBinder.
         */
        public final EnrolmentCardChoiceFragment injectEnrolmentCardChoiceFragment(EnrolmentCardChoiceFragment fragment) {
            CardChoiceFragmentPresenterBinder.injectPresenter(fragment, cardChoicePresenter());
            return fragment;
        }

        /**
         * Sets the P2P settings presenter through P2pFragmentBinder, with a new presenter for each
         * injection.
         */
        public final PaylibSettingsP2pFragment injectPaylibSettingsP2pFragment(PaylibSettingsP2pFragment fragment) {
            P2pFragmentBinder.setPresenter(fragment, settingsP2pPresenter());
            return fragment;
        }

        @Override
        public void inject(IdentityMailUpdateFragment fragment) {
            injectIdentityMailUpdateFragment(fragment);
        }

        /**
         * The activation presenter receives the cached AccountService, a new Lazy listener and a
         * new mapper.
         */
        public final ActivatePresenter activateP2PPresenter() {
            return injectActivateP2PPresenter(ActivatePresenterFactory.newInstance(paylibHServiceProvider.get(),
                    DoubleCheck.lazy(fragmentListenerProvider), errorMessageMapper()));
        }

        public final CardChoicePresenter injectCardChoicePresenter(CardChoicePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SettingsP2pPresenter injectSettingsP2pPresenter(SettingsP2pPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(HistoryPendingFragment fragment) {
            injectHistoryPendingFragment(fragment);
        }

        /**
         * The presenter receives a new mapper of its own, while the cached InstallationService it
         * also receives was built with the unscoped mapper provider. The two mappers are distinct
         * objects over the same Context.
         */
        public final EnrolmentInstallationPresenter installationPresenter() {
            return injectInstallationPresenter(InstallationPresenterFactory.newInstance(installationServiceProvider.get(),
                    eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        /**
         * The enrolment email screen gets its presenter through
         * EnrolmentEmailPresenterBinder.bindPresenter.
         */
        public final EnrolmentEmailPaylibFragment injectEnrolmentEmailPaylibFragment(EnrolmentEmailPaylibFragment fragment) {
            EnrolmentEmailPresenterBinder.bindPresenter(fragment, enrolmentEmailPresenter());
            return fragment;
        }

        public final PaymentAckFragment injectPaymentAckFragment(PaymentAckFragment fragment) {
            PaymentAckFragmentInjector.injectPresenter(fragment, paymentAckPresenter());
            return fragment;
        }

        @Override
        public void inject(IdentityPasswordKeypassFailedFragment fragment) {
            injectIdentityPasswordKeypassFailedFragment(fragment);
        }

        /**
         * CardChoicePresenter takes no constructor arguments.
         */
        public final CardChoicePresenter cardChoicePresenter() {
            return injectCardChoicePresenter(CardChoicePresenterFactory.newInstance());
        }

        /**
         * Written with its full package because the identity package's EmailPresenter is imported
         * under the same simple name.
         */
        public final com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenter injectEnrolmentEmailPresenter(com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final PaymentAckPresenter injectPaymentAckPresenter(PaymentAckPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(CardRenamingConfirmationFragment fragment) {
            injectCardRenamingConfirmationFragment(fragment);
        }

        /**
         * The factory is also written in full because EmailPresenterFactory is imported from the
         * identity package. This presenter gets a Lazy listener, the cached eligibility service
         * and a new mapper.
         */
        public final com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenter enrolmentEmailPresenter() {
            return injectEnrolmentEmailPresenter(com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EmailPresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider),
                    eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        /**
         * The enrolment failure screen receives a FailurePresenter from
         * enrolmentFailedPresenter().
         */
        public final EnrolmentFailedFragment injectEnrolmentFailedFragment(EnrolmentFailedFragment fragment) {
            EnrolmentFailedFragmentInjector.injectPresenter(fragment, enrolmentFailedPresenter());
            return fragment;
        }

        @Override
        public void inject(FavoriteBankFragment fragment) {
            injectFavoriteBankFragment(fragment);
        }

        /**
         * FailurePresenter depends only on a new Lazy fragment listener.
         */
        public final FailurePresenter enrolmentFailedPresenter() {
            return injectEnrolmentFailedPresenter(FailurePresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        public final FailurePresenter injectEnrolmentFailedPresenter(FailurePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Routes EnrolmentInstallationFragment to injectInstallationFragment, whose name drops the
         * enrolment prefix.
         */
        @Override
        public void inject(EnrolmentInstallationFragment fragment) {
            injectInstallationFragment(fragment);
        }

        /**
         * Builds a new ErrorMessageMapper on every call, over the one cached Context. For example,
         * injecting OnboardingFragment twice creates two mappers, and homeEligibilityPresenter()
         * creates one more each time it runs.
         */
        public final ErrorMessageMapper errorMessageMapper() {
            return new ErrorMessageMapper(contextProvider.get());
        }

        /**
         * The FAQ screen receives a new FaqPresenter per injection.
         */
        public final FAQFragment injectFAQFragment(FAQFragment fragment) {
            FAQFragmentInjector.injectPresenter(fragment, faqPresenter());
            return fragment;
        }

        public final PinEntryPresenter injectPaymentSummaryPresenter(PinEntryPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(ValidationFavoriteBankFragment fragment) {
            injectValidationFavoriteBankFragment(fragment);
        }

        /**
         * FaqPresenter is built with no constructor arguments and given only the tracking helper.
         */
        public final FaqPresenter faqPresenter() {
            return injectFAQPresenter(FaqPresenterFactory.create());
        }

        public final FaqPresenter injectFAQPresenter(FaqPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Passes a new DeleteCardPresenter through RemovedCardConfirmationInjector.inject.
         */
        public final RemovedCardConfirmationFragment injectRemovedCardConfirmationFragment(RemovedCardConfirmationFragment fragment) {
            RemovedCardConfirmationInjector.inject(fragment, removedCardConfirmationPresenter());
            return fragment;
        }

        @Override
        public void inject(MigrationIncentiveFragment fragment) {
            injectMigrationIncentiveFragment(fragment);
        }

        /**
         * The FAQ web view uses a FaqPlaceholderPresenter built with no constructor arguments.
         */
        public final FaqPlaceholderPresenter faqWebviewPresenter() {
            return injectFAQWebviewPresenter(FaqPlaceholderPresenterFactory.create());
        }

        /**
         * Each injection of the FAQ web view builds its own FaqPlaceholderPresenter.
         */
        public final FAQWebviewFragment injectFAQWebviewFragment(FAQWebviewFragment fragment) {
            FAQWebviewFragmentInjector.injectPresenter(fragment, faqWebviewPresenter());
            return fragment;
        }

        public final DeleteCardPresenter injectRemovedCardConfirmationPresenter(DeleteCardPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(FAQWebviewFragment fragment) {
            injectFAQWebviewFragment(fragment);
        }

        /**
         * Combines the cached transfer service and expiry checker with a new mapper and the shared
         * Context passed directly.
         */
        public final FavoriteBankPresenter favoriteBankPresenter() {
            return injectFavoriteBankPresenter(FavoriteBankPresenterFactory.create(p2pTransferServiceProvider.get(), storedDataExpiryCheckerProvider.get(), errorMessageMapper(),
                    contextProvider.get()));
        }

        public final FaqPlaceholderPresenter injectFAQWebviewPresenter(FaqPlaceholderPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(EnrConfirmFullFragment fragment) {
            injectEnrConfirmFullFragment(fragment);
        }

        /**
         * Builds the AddCardPresenter used by the favourite-card confirmation screen from the
         * cached card eligibility service.
         */
        public final AddCardPresenter favoriteCardConfirmationPresenter() {
            return injectFavoriteCardConfirmationPresenter(AddCardPresenterFactory.create(cardEligibilityServiceProvider.get()));
        }

        /**
         * The favourite bank screen receives a new FavoriteBankPresenter per injection.
         */
        public final FavoriteBankFragment injectFavoriteBankFragment(FavoriteBankFragment fragment) {
            FavoriteBankFragmentInjector.injectPresenter(fragment, favoriteBankPresenter());
            return fragment;
        }

        public final RequestMoneyPresenter injectRequestMoneyPresenter(RequestMoneyPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void inject(EnrolmentCardChoiceFragment fragment) {
            injectEnrolmentCardChoiceFragment(fragment);
        }

        /**
         * Calls contactService(), so each pending-transfer detail presenter also gets its own
         * ContactService and ContactsReader, alongside the cached transfer service and a new
         * mapper.
         */
        public final PendingTransferPresenter historyPendingDetailPresenter() {
            return injectHistoryPendingDetailPresenter(PendingTransferPresenterFactory.newInstance(p2pTransferServiceProvider.get(), errorMessageMapper(), contactService()));
        }

        public final FavoriteBankPresenter injectFavoriteBankPresenter(FavoriteBankPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Each injection calls selectContactPresenter(), which builds a new presenter and contact
         * service for the fragment.
         */
        public final SelectContactFragment injectSelectContactFragment(SelectContactFragment fragment) {
            SelectContactFragmentInjector.injectPresenter(fragment, selectContactPresenter());
            return fragment;
        }
    }

    /**  Utility class to build the component  */
    public static final class Builder {
        /**
         * Required: build() rejects a Builder whose application module is still null.
         */
        public AppModule applicationModule;
        /**
         * Required as well; the component also keeps this module after construction for direct
         * configuration reads.
         */
        public PaylibWrapper componentModule;
        /**
         * Optional. The Builder has no setter for it, so unless the field is assigned directly,
         * build() fills in a new PresentationModule.
         */
        public PresentationModule presenterModule;

        public Builder() {
        }

        /**
         * Checks both required modules, defaults the presentation module, then constructs a new
         * component. Omitting setComponentModule makes checkBuilderRequirement throw
         * IllegalStateException. Calling build() twice on one Builder gives two separate graphs
         * sharing the same module objects, including the PresentationModule the first call created
         * and stored in the field.
         */
        public PaylibInjector build() {
            Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
            Preconditions.checkBuilderRequirement(componentModule, PaylibWrapper.class);
            if (presenterModule == null) {
                presenterModule = new PresentationModule();
            }
            return new PaylibComponentImpl(applicationModule, componentModule, presenterModule);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException immediately on a null argument,
         * so a null module is caught here rather than in build(). A second call replaces the first
         * value, and the Builder is returned for chaining.
         */
        public Builder setApplicationModule(AppModule applicationModuleArg) {
            applicationModule = Preconditions.checkNotNull(applicationModuleArg);
            return this;
        }

        /**
         * Same null check and chaining as setApplicationModule. The last value set before build()
         * is the one the component keeps in componentModule.
         */
        public Builder setComponentModule(PaylibWrapper componentModuleArg) {
            componentModule = Preconditions.checkNotNull(componentModuleArg);
            return this;
        }
    }
}
