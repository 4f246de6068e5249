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
import com.talnora.fpl.bnpp.paylib.data.service.CookieService;
import com.talnora.fpl.bnpp.paylib.data.service.CookieServiceFactory;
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
import com.talnora.fpl.bnpp.paylib.domain.services.PaylibHService;
import com.talnora.fpl.bnpp.paylib.domain.services.PaylibHServiceFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryCheckerFactory;
import com.talnora.fpl.bnpp.paylib.domain.services.TransactionHistoryService;
import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory_Factory;
import com.talnora.fpl.bnpp.paylib.helper.AmountParser;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelperFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapperFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.FragmentFactory;
import com.talnora.fpl.bnpp.paylib.presentation.base.PresenterInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.AddedCardConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardRenamingConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardRenamingConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardUpdateFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardUpdateFailedPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.FavoriteCardConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.FavoriteCardConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.RemovedCardConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.RemovedCardConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivateP2PPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate.ActivateP2PPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cardchoice.CardChoicePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguStep1Presenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguStep1PresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguStep3Presenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguStep3PresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmFullPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmFullPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmP2PPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.confirmation.ConfirmP2PPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EnrolmentEmailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.email.EnrolmentEmailPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.EnrolmentFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure.EnrolmentFailedPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.InstallationPresenter;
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
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.InstallationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.InstallationFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FAQPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FAQPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FAQWebviewPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FAQWebviewPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.CancelTransferPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.CancelTransferPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPendingDetailPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPendingDetailPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPendingPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPendingPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.HistoryPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailInjector;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeEligibilityPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeEligibilityPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeEnrolledPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.HomeEnrolledPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.PaylibErrorPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.PaylibErrorPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledInjector;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorInjector;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityEmailConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityEmailConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityEmailKeypassFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityEmailKeypassFailedPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityHomePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityHomePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityMailUpdatePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityMailUpdatePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordKeypassFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityPasswordKeypassFailedPresenterFactory;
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
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationFailedPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.MigrationIncentivePresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.migration.presenter.NoCardActivePresenterFactory;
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
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ChooseAccountPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ChooseAccountPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactsAccessPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.NavigationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.NavigationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.RequestMoneyPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.SelectContactPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.SelectContactPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferConfirmationPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferConfirmationPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFailedPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFailedPresenterFactory;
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
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentAckPresenterFactory;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentSummaryPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.payment.presenter.PaymentSummaryPresenterFactory;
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
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsFragmentInjector;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ResourcesHelper;

import java.net.CookieHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class DaggerPaylibComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The component implementation. Scoped services are cached in the provider fields. Every
     * presenter accessor builds a fresh presenter on each call, so fragments never share presenter
     * instances.
     */
    public static final class PaylibComponentImpl implements PaylibInjector {
        public Provider<InstallationService> installationServiceProvider;
        public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
        public Provider<P2PErrorInterceptor> p2pErrorInterceptorProvider;
        public Provider<ResultCodeInterceptor> resultCodeInterceptorProvider;
        public Provider<OkHttpClient> p2pOkHttpClientProvider;
        public Provider<PaylibClientIdProvider> paylibClientIdProvider;
        public Provider<Retrofit> p2pRetrofitProvider;
        public Provider<P2PApi> p2pApiProvider;
        public Provider<MPaiementInterceptor> mPaiementInterceptorProvider;
        public Provider<OkHttpClient> mPaiementOkHttpClientProvider;
        public Provider<PaylibKeyProvider> paylibKeyProvider;
        public Provider<Retrofit> mPaiementRetrofitProvider;
        public Provider<MPaiementApi> mPaiementApiProvider;
        public Provider<AuthService> authServiceProvider;
        public Provider<AbstractPaylibConfiguration> configurationProvider;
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
        public Provider<CookieService> cookieServiceProvider;
        public Provider<OkHttpClient> paylibOkHttpClientProvider;
        public Provider<PaylibServiceUrlProvider> paylibServiceUrlProvider;
        public Provider<Retrofit> paylibRetrofitProvider;
        public Provider<PaylibWalletApi> paylibWalletApiProvider;
        public Provider<PaylibSessionChecker> paylibSessionCheckerProvider;
        public Provider<EligibilityService> eligibilityServiceProvider;
        public Provider<FragmentListener> fragmentListenerProvider;
        public Provider<CardEligibilityService> cardEligibilityServiceProvider;
        public Provider<TrackingListener> trackingListenerProvider;
        public Provider<PaymentCallback> paymentCallbackProvider;
        public Provider<TrackingHelper> trackingHelperProvider;
        public Provider<PaylibKeyStore> paylibKeyStoreProvider;
        public Provider<PaylibHService> paylibHServiceProvider;
        public Provider<ErrorMessageMapper> errorMessageMapperProvider;
        /**
         * Always refers to this same object.
         */
        public final PaylibComponentImpl paylibComponentImpl = this;
        /**
         * Kept as a field because requestMoneyPresenter() and transferFormPresenter() call
         * ConfigurationFactory.provideConfiguration(componentModule) directly, bypassing
         * configurationProvider.
         */
        public final PaylibWrapper componentModule;

        /**
         * initialize runs inside the constructor, so every provider field is set before any inject
         * method can be called.
         */
        public PaylibComponentImpl(AppModule applicationModule, PaylibWrapper componentModule, PresentationModule presenterModule) {
            this.componentModule = componentModule;
            initialize(applicationModule, componentModule, presenterModule);
        }

        /**
         * Each call builds a new presenter and a new AmountParser for the fragment.
         */
        public final TransferFormFragment injectTransferFormFragment(TransferFormFragment fragment) {
            TransferFormFragmentInjector.injectPresenter(fragment, transferFormPresenter());
            TransferFormFragmentInjector.injectAmountParser(fragment,
                    new AmountParser());
            return fragment;
        }

        public final HomeEnrolledFragment injectHomeEnrolledFragment(HomeEnrolledFragment fragment) {
            HomeEnrolledInjector.injectPresenter(fragment, homeEnrolledPresenter());
            // The listener is handed over lazily, so it is not read from componentModule until the
            // fragment first uses it.
            HomeEnrolledInjector.injectDispatcher(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            return fragment;
        }

        // Builds the provider graph; later providers depend on the ones created before them.
        public final void initialize(AppModule applicationModule, PaylibWrapper componentModule, PresentationModule presenterModule) {
            // A single Gson instance is shared by the request interceptor, both error interceptors
            // and all three Retrofit instances, so their JSON handling stays consistent.
            gsonProvider = DoubleCheck.provider(GsonFactory.create());
            // Unscoped, so settings are read from componentModule again on each get(). This lets
            // consumers see the current settings instead of a snapshot taken when the component
            // was built.
            settingsProvider = SettingsFactory.create(componentModule);
            // Scoped. Many unscoped helpers below (ErrorMessageMapper, ResourcesHelper,
            // ContextStrings) call contextProvider.get() each time, so they all receive this one
            // Context.
            contextProvider = DoubleCheck.provider(ContextFactory.create(applicationModule));
            paylibRequestInterceptorProvider = PaylibRequestInterceptorFactory.create(settingsProvider, gsonProvider, contextProvider);
            errorInterceptorProvider = ErrorInterceptorFactory.create(DataExceptionFactory_Factory.create(), gsonProvider);
            // Scoped, because the same SslConfigurator is handed to the Paylib, P2P and MPaiement
            // OkHttp clients. It is read from the Context only once.
            sslConfiguratorProvider = DoubleCheck.provider(TrustStoreFactory.create(contextProvider));
            // One CookieHandler for the component. Cookies stored through it persist across
            // CookieService instances, even though CookieService itself is unscoped.
            cookieHandlerProvider = DoubleCheck.provider(CookieHandlerFactory.create());
            // Must come before preferencesStoreProvider, which is built on top of it. Both are
            // scoped so every reader and writer shares one store.
            sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationModule, contextProvider));
            preferencesStoreProvider = DoubleCheck.provider(PreferencesStoreFactory.create(sharedPreferencesProvider));
            cookieServiceProvider = CookieServiceFactory.create(cookieHandlerProvider, settingsProvider, preferencesStoreProvider);
            // This is the first of three separate HTTP stacks. This one carries the Paylib request
            // interceptor, the error interceptor, SSL and cookies. The P2P and MPaiement clients
            // below use different interceptor sets and no cookie service, so a change here does
            // not affect them.
            paylibOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(paylibRequestInterceptorProvider,
                    errorInterceptorProvider, sslConfiguratorProvider, cookieServiceProvider));
            paylibServiceUrlProvider = PaylibServiceUrlProviderFactory.create(settingsProvider);
            // The base URL comes from PaylibServiceUrlProvider, which is built from unscoped
            // settings. The Retrofit instance itself is scoped, so the URL it uses is the one in
            // effect when it is first requested.
            paylibRetrofitProvider = DoubleCheck.provider(RetrofitFactory.create(gsonProvider, paylibOkHttpClientProvider, paylibServiceUrlProvider));
            paylibWalletApiProvider = DoubleCheck.provider(AccountServiceFactory.create(paylibRetrofitProvider));
            // This provider-based checker feeds EligibilityService only. paylibSessionChecker()
            // further down builds its own instance for OnboardingPresenter.
            paylibSessionCheckerProvider = PaylibSessionCheckerFactory.create(settingsProvider, preferencesStoreProvider);
            // Scoped and shared by most services and presenters, so any state EligibilityService
            // holds is common to all screens of the component.
            eligibilityServiceProvider = DoubleCheck.provider(EligibilityServiceFactory.create(paylibWalletApiProvider,
                    paylibSessionCheckerProvider, preferencesStoreProvider));
            // Unscoped. Callers wrap it in DoubleCheck.lazy, so each lazy handle fetches the
            // listener from componentModule on its first get() and keeps that value afterwards.
            fragmentListenerProvider = FragmentListenerFactory.create(componentModule);
            cardEligibilityServiceProvider = DoubleCheck.provider(CardEligibilityServiceFactory.create(paylibWalletApiProvider, eligibilityServiceProvider));
            trackingListenerProvider = TrackingListenerFactory.create(componentModule);
            paymentCallbackProvider = PaymentCallbackFactory.create(componentModule);
            // Tracking and payment callbacks are read through unscoped providers. The helper is
            // scoped, so each callback is captured once, when the helper is first requested.
            trackingHelperProvider = DoubleCheck.provider(TrackingHelperFactory.create(contextProvider, trackingListenerProvider,
                    paymentCallbackProvider));
            paylibKeyStoreProvider = DoubleCheck.provider(PaylibKeyStoreFactory.create(contextProvider));
            paylibHServiceProvider = DoubleCheck.provider(PaylibHServiceFactory.create(paylibWalletApiProvider,
                    eligibilityServiceProvider, paylibKeyStoreProvider));
            errorMessageMapperProvider = ErrorMessageMapperFactory.create(contextProvider);
            installationServiceProvider = DoubleCheck.provider(InstallationServiceFactory.create(paylibWalletApiProvider,
                    eligibilityServiceProvider, cardEligibilityServiceProvider, errorMessageMapperProvider));
            // One logging interceptor is shared by the P2P and MPaiement clients. It is never
            // added to the Paylib client.
            loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create());
            p2pErrorInterceptorProvider = P2PErrorInterceptorFactory.create(settingsProvider, gsonProvider);
            // Each call to DataExceptionFactory_Factory.create() makes a separate factory
            // provider, so this one is not shared with the ErrorInterceptor above.
            resultCodeInterceptorProvider = ResultCodeInterceptorFactory.create(DataExceptionFactory_Factory.create());
            // The P2P stack: logging, P2P error mapping, result-code checking and the shared SSL
            // setup. It has no cookie service.
            p2pOkHttpClientProvider = DoubleCheck.provider(P2POkHttpClientFactory.create(loggingInterceptorProvider,
                    p2pErrorInterceptorProvider, resultCodeInterceptorProvider, sslConfiguratorProvider));
            paylibClientIdProvider = PaylibClientIdProviderFactory.create(settingsProvider);
            // The P2P Retrofit instance is configured with a client-id provider rather than a
            // service-URL provider.
            p2pRetrofitProvider = DoubleCheck.provider(RetrofitProviderFactory.create(gsonProvider, p2pOkHttpClientProvider, paylibClientIdProvider));
            p2pApiProvider = DoubleCheck.provider(TransferServiceFactory.create(p2pRetrofitProvider));
            mPaiementInterceptorProvider = MPaiementInterceptorFactory.create(settingsProvider);
            // The MPaiement stack reuses the logging and result-code interceptors but adds its own
            // MPaiementInterceptor in place of P2P error mapping.
            mPaiementOkHttpClientProvider = DoubleCheck.provider(MPaiementOkHttpClientFactory.create(loggingInterceptorProvider,
                    mPaiementInterceptorProvider, resultCodeInterceptorProvider, sslConfiguratorProvider));
            paylibKeyProvider = PaylibKeyProviderFactory.create(settingsProvider);
            // The MPaiement Retrofit instance is configured with a key provider derived from
            // settings.
            mPaiementRetrofitProvider = DoubleCheck.provider(ConfigRetrofitFactory.create(gsonProvider, mPaiementOkHttpClientProvider, paylibKeyProvider));
            mPaiementApiProvider = DoubleCheck.provider(ApiServiceFactory.create(mPaiementRetrofitProvider));
            // AuthService needs both the P2P API and the MPaiement API, so both Retrofit chains
            // must already be wired above this line.
            authServiceProvider = DoubleCheck.provider(AuthServiceFactory.create(p2pApiProvider, mPaiementApiProvider));
            configurationProvider = ConfigurationFactory.create(componentModule);
            // This draws on P2P, auth, eligibility, MPaiement and configuration. Keep it after all
            // of them.
            p2pTransferServiceProvider = DoubleCheck.provider(P2PTransferServiceFactory.create(p2pApiProvider, authServiceProvider,
                    eligibilityServiceProvider, mPaiementApiProvider, configurationProvider));
            phoneNumberUtilProvider = DoubleCheck.provider(PhoneNumberUtilFactory.create());
            // The OperationBus comes from applicationModule and is scoped. Calculator,
            // RequestMoney, SelectContact, TransferForm and ChooseAccount all share this one bus,
            // so events posted by one screen reach the others.
            operationBusProvider = DoubleCheck.provider(DomainFactory.create(applicationModule));
            askAFServiceProvider = DoubleCheck.provider(AskAFServiceFactory.create(paylibWalletApiProvider, eligibilityServiceProvider));
            // The FragmentFactory comes from presenterModule, which defaults to a new
            // PresentationModule when the builder was given none.
            fragmentFactoryProvider = DoubleCheck.provider(BasePresenterFactory.create(presenterModule));
            storedDataExpiryCheckerProvider = DoubleCheck.provider(StoredDataExpiryCheckerFactory.create(preferencesStoreProvider));
        }

        public final CalculatorFragment injectCalculatorFragment(CalculatorFragment fragment) {
            CalculatorFragmentInjector.injectPresenter(fragment, calculatorPresenter());
            // Shares the scoped OperationBus with the other P2P screens.
            CalculatorFragmentInjector.injectOperationBus(fragment, operationBusProvider.get());
            return fragment;
        }

        public final OnboardingFragment injectOnboardingFragment(OnboardingFragment fragment) {
            OnboardingFragmentInjector.injectPresenter(fragment, onboardingPresenter());
            OnboardingFragmentInjector.injectFragmentFactory(fragment, fragmentFactoryProvider.get());
            return fragment;
        }

        /**
         * Both values are scoped, so the manager receives the same TrackingHelper and
         * PreferencesStore that presenters and PaymentActivity get.
         */
        public final PaylibManager injectPaylibManager(PaylibManager manager) {
            PaylibManagerInjector.setHelper(manager, trackingHelperProvider.get());
            PaylibManagerInjector.setRepository(manager, preferencesStoreProvider.get());
            return manager;
        }

        public final PaylibFragment injectPaylibFragment(PaylibFragment fragment) {
            // The lazy handle is passed under a view-model setter, but it carries the
            // FragmentListener provider.
            PaylibFragmentInjector.setViewModelProvider(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            PaylibFragmentInjector.setService(fragment, eligibilityServiceProvider.get());
            return fragment;
        }

        public final NavigationFragment injectNavigationFragment(NavigationFragment fragment) {
            NavigationFragmentInjector.injectPresenter(fragment, navigationPresenter());
            NavigationFragmentInjector.injectFragmentListener(fragment, DoubleCheck.lazy(fragmentListenerProvider));
            return fragment;
        }

        /**
         * The activity shares the scoped FragmentFactory, TrackingHelper and PreferencesStore with
         * the rest of the component.
         */
        public final PaymentActivity injectPaymentActivity(PaymentActivity activity) {
            PaymentActivityInjector.injectNavigator(activity, fragmentFactoryProvider.get());
            PaymentActivityInjector.injectSessionHelper(activity, trackingHelperProvider.get());
            PaymentActivityInjector.injectDataStore(activity, preferencesStoreProvider.get());
            return activity;
        }

        public final PaymentSummaryFragment injectPaymentSummaryFragment(PaymentSummaryFragment fragment) {
            PaymentSummaryFragmentInjector.injectPresenter(fragment, paymentSummaryPresenter());
            PaymentSummaryFragmentInjector.injectKeyboardDialogFactory(fragment, fragmentFactoryProvider.get());
            return fragment;
        }

        public final RequestMoneyFragment injectRequestMoneyFragment(RequestMoneyFragment fragment) {
            RequestMoneyFragmentInjector.injectPresenter(fragment, requestMoneyPresenter());
            RequestMoneyFragmentInjector.injectAmountParser(fragment,
                    new AmountParser());
            return fragment;
        }

        @Override
        public void injectIdentityEmailConfirmation(IdentityEmailConfirmationFragment fragment) {
            injectIdentityEmailConfirmationFragment(fragment);
        }

        public final HistoryPendingPresenter historyPendingPresenter() {
            // The presenter is built first and then receives its TrackingHelper through the
            // matching inject method. This two-step pattern repeats for every presenter accessor
            // below.
            return injectHistoryPendingPresenter(HistoryPendingPresenterFactory.newInstance(p2pTransferServiceProvider.get(), errorMessageMapper()));
        }

        public final FavoriteCardConfirmationFragment injectFavoriteCardConfirmationFragment(FavoriteCardConfirmationFragment fragment) {
            FavoriteCardConfirmationFragmentInjector.injectPresenter(fragment, favoriteCardConfirmationPresenter());
            return fragment;
        }

        /**
         * Presenter member injection. Every presenter gets the same scoped TrackingHelper through
         * PresenterInjector.injectHelper.
         */
        public final SelectContactPresenter injectSelectContactPresenter(SelectContactPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectTransferFailed(TransferFailedFragment fragment) {
            injectTransferFailedFragment(fragment);
        }

        public final HistoryPresenter historyPresenter() {
            return injectHistoryPresenter(HistoryPresenterFactory.newInstance(transactionHistoryService(), paylibWalletApiProvider.get(), errorMessageMapper()));
        }

        public final FavoriteCardConfirmationPresenter injectFavoriteCardConfirmationPresenter(FavoriteCardConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final TransferConfirmationFragment injectTransferConfirmationFragment(TransferConfirmationFragment fragment) {
            TransferConfirmationFragmentInjector.injectPresenter(fragment, transferConfirmationPresenter());
            return fragment;
        }

        @Override
        public void injectPaylibError(PaylibErrorFragment fragment) {
            injectPaylibErrorFragment(fragment);
        }

        /**
         * Unscoped, so each HistoryPresenter gets its own TransactionHistoryService around the
         * shared wallet API and transfer service.
         */
        public final TransactionHistoryService transactionHistoryService() {
            return new TransactionHistoryService(paylibWalletApiProvider.get(), p2pTransferServiceProvider.get());
        }

        public final HistoryFragment injectHistoryFragment(HistoryFragment fragment) {
            HistoryFragmentInjector.injectPresenter(fragment, historyPresenter());
            return fragment;
        }

        public final TransferConfirmationPresenter injectTransferConfirmationPresenter(TransferConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectIdentityPasswordConfirmation(IdentityPasswordConfirmationFragment fragment) {
            injectIdentityPasswordConfirmationFragment(fragment);
        }

        public final HomeEnrolledPresenter homeEnrolledPresenter() {
            return injectHomeEnrolledPresenter(HomeEnrolledPresenterFactory.newInstance(cardEligibilityServiceProvider.get(), eligibilityServiceProvider.get()));
        }

        public final HistoryPendingDetailFragment injectHistoryPendingDetailFragment(HistoryPendingDetailFragment fragment) {
            HistoryPendingDetailInjector.injectPresenter(fragment, historyPendingDetailPresenter());
            return fragment;
        }

        public final TransferFailedFragment injectTransferFailedFragment(TransferFailedFragment fragment) {
            TransferFailedFragmentInjector.injectPresenter(fragment, transferFailedPresenter());
            return fragment;
        }

        @Override
        public void injectIdentityPassword(IdentityPasswordFragment fragment) {
            injectIdentityPasswordFragment(fragment);
        }

        public final IdentityEmailConfirmationPresenter identityEmailConfirmationPresenter() {
            return injectIdentityEmailConfirmationPresenter(IdentityEmailConfirmationPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        public final HistoryPendingDetailPresenter injectHistoryPendingDetailPresenter(HistoryPendingDetailPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final TransferFailedPresenter injectTransferFailedPresenter(TransferFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectEnrolmentFailed(EnrolmentFailedFragment fragment) {
            injectEnrolmentFailedFragment(fragment);
        }

        public final IdentityEmailKeypassFailedPresenter identityEmailKeypassFailedPresenter() {
            return injectIdentityEmailKeypassFailedPresenter(IdentityEmailKeypassFailedPresenterFactory.newInstance());
        }

        public final HistoryPendingFragment injectHistoryPendingFragment(HistoryPendingFragment fragment) {
            HistoryPendingInjector.injectPresenter(fragment, historyPendingPresenter());
            return fragment;
        }

        @Override
        public void injectNoCardActive(NoCardActiveFragment fragment) {
            injectNoCardActiveFragment(fragment);
        }

        public final IdentityHomePresenter identityHomePresenter() {
            return injectIdentityHomePresenter(IdentityHomePresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        public final HistoryPendingPresenter injectHistoryPendingPresenter(HistoryPendingPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final TransferFormPresenter injectTransferFormPresenter(TransferFormPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectPaymentAck(PaymentAckFragment fragment) {
            injectPaymentAckFragment(fragment);
        }

        public final IdentityMailUpdatePresenter identityMailUpdatePresenter() {
            return injectIdentityMailUpdatePresenter(IdentityMailUpdatePresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper(), askAFServiceProvider.get()));
        }

        public final HistoryPresenter injectHistoryPresenter(HistoryPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final ValidationFavoriteBankFragment injectValidationFavoriteBankFragment(ValidationFavoriteBankFragment fragment) {
            ValidationFavoriteBankFragmentInjector.injectPresenter(fragment, contactsAccessPresenter());
            return fragment;
        }

        @Override
        public void injectHomeScreen(HomeEligibilityFragment fragment) {
            injectHomeEligibilityFragment(fragment);
        }

        public final IdentityPasswordConfirmationPresenter identityPasswordConfirmationPresenter() {
            return injectIdentityPasswordConfirmationPresenter(IdentityPasswordConfirmationPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        public final ContactsAccessPresenter injectContactsAccessPresenter(ContactsAccessPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Intentionally does no work: the holder receives no members here.
         */
        @Override
        public void injectDomainEvent(AppComponentHolder holder) {}

        public final IdentityPasswordKeypassFailedPresenter identityPasswordKeypassFailedPresenter() {
            return injectIdentityPasswordKeypassFailedPresenter(IdentityPasswordKeypassFailedPresenterFactory.newInstance());
        }

        public final HomeEnrolledPresenter injectHomeEnrolledPresenter(HomeEnrolledPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        /**
         * Builds a new checker on each call, with settings behind a lazy handle and the store
         * resolved at once. This is separate from paylibSessionCheckerProvider, which is built in
         * initialize.
         */
        public final PaylibSessionChecker paylibSessionChecker() {
            return new PaylibSessionChecker(DoubleCheck.lazy(settingsProvider), preferencesStoreProvider.get());
        }

        @Override
        public void injectOnboarding(OnboardingFragment fragment) {
            injectOnboardingFragment(fragment);
        }

        public final IdentityPasswordPresenter identityPasswordPresenter() {
            return injectIdentityPasswordPresenter(IdentityPasswordPresenterFactory.newInstance(askAFServiceProvider.get()));
        }

        public final IdentityEmailConfirmationFragment injectIdentityEmailConfirmationFragment(IdentityEmailConfirmationFragment fragment) {
            IdentityEmailConfirmationInjector.injectPresenter(fragment, identityEmailConfirmationPresenter());
            return fragment;
        }

        public final MigrationFailedPresenter migrationFailedPresenter() {
            // The lazy listener defers reading componentModule until the presenter first needs it.
            return injectMigrationFailedPresenter(MigrationFailedPresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void injectIdentityHome(IdentityHomeFragment fragment) {
            injectIdentityHomeFragment(fragment);
        }

        public final IdentityEmailConfirmationPresenter injectIdentityEmailConfirmationPresenter(IdentityEmailConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final MigrationIncentivePresenter migrationIncentivePresenter() {
            return injectMigrationIncentivePresenter(MigrationIncentivePresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void injectHistory(HistoryFragment fragment) {
            injectHistoryFragment(fragment);
        }

        public final AddedCardConfirmationFragment injectAddedCardConfirmationFragment(AddedCardConfirmationFragment fragment) {
            AddedCardConfirmationFragmentInjector.injectPresenter(fragment, addedCardConfirmationPresenter());
            return fragment;
        }

        public final IdentityEmailKeypassFailedFragment injectIdentityEmailKeypassFailedFragment(IdentityEmailKeypassFailedFragment fragment) {
            IdentityEmailKeypassFailedInjector.injectPresenter(fragment, identityEmailKeypassFailedPresenter());
            return fragment;
        }

        public final NoCardActivePresenter noCardActivePresenter() {
            return injectNoCardActivePresenter(NoCardActivePresenterFactory.newInstance());
        }

        @Override
        public void injectPaymentSummary(PaymentSummaryFragment fragment) {
            injectPaymentSummaryFragment(fragment);
        }

        public final AddedCardConfirmationPresenter injectAddedCardConfirmationPresenter(AddedCardConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityEmailKeypassFailedPresenter injectIdentityEmailKeypassFailedPresenter(IdentityEmailKeypassFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final OnboardingPresenter onboardingPresenter() {
            // Each call creates its own ErrorMessageMapper and PaylibSessionChecker for this
            // presenter.
            return injectOnboardingPresenter(OnboardingPresenterFactory.newInstance(errorMessageMapper(), eligibilityServiceProvider.get(), paylibSessionChecker(),
                    DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void injectPaylibSdk(PaylibManager manager) {
            injectPaylibManager(manager);
        }

        public final IdentityHomeFragment injectIdentityHomeFragment(IdentityHomeFragment fragment) {
            IdentityHomeInjector.injectPresenter(fragment, identityHomePresenter());
            return fragment;
        }

        public final PaylibErrorPresenter paylibErrorPresenter() {
            return injectPaylibErrorPresenter(PaylibErrorPresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        @Override
        public void injectRemovedCardConfirmation(RemovedCardConfirmationFragment fragment) {
            injectRemovedCardConfirmationFragment(fragment);
        }

        public final CalculatorPresenter injectCalculatorPresenter(CalculatorPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityHomePresenter injectIdentityHomePresenter(IdentityHomePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final NavigationPresenter navigationPresenter() {
            return injectNavigationPresenter(NavigationPresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        @Override
        public void injectFaq(FAQFragment fragment) {
            injectFAQFragment(fragment);
        }

        public final CancelTransferConfirmationFragment injectCancelTransferConfirmationFragment(CancelTransferConfirmationFragment fragment) {
            CancelTransferConfirmationInjector.injectPresenter(fragment, cancelTransferPresenter());
            return fragment;
        }

        public final IdentityMailUpdateFragment injectIdentityMailUpdateFragment(IdentityMailUpdateFragment fragment) {
            IdentityMailUpdateInjector.injectPresenter(fragment, identityMailUpdatePresenter());
            return fragment;
        }

        public final SettingsPresenter settingsPresenter() {
            return injectSettingsPresenter(SettingsPresenterFactory.newInstance(eligibilityServiceProvider.get()));
        }

        @Override
        public void injectEnrConfirmP2p(EnrConfirmP2PFragment fragment) {
            injectEnrConfirmP2PFragment(fragment);
        }

        public final CancelTransferPresenter injectCancelTransferPresenter(CancelTransferPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityMailUpdatePresenter injectIdentityMailUpdatePresenter(IdentityMailUpdatePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SettingsP2pPresenter settingsP2pPresenter() {
            // Receives the Context directly in addition to an ErrorMessageMapper built from that
            // same Context.
            return injectSettingsP2pPresenter(SettingsP2pPresenterFactory.newInstance(eligibilityServiceProvider.get(), p2pTransferServiceProvider.get(), errorMessageMapper(),
                    contextProvider.get()));
        }

        @Override
        public void injectPaylibSettingsP2p(PaylibSettingsP2pFragment fragment) {
            injectPaylibSettingsP2pFragment(fragment);
        }

        public final CardListFragment injectCardListFragment(CardListFragment fragment) {
            CardListFragmentInjector.injectPresenter(fragment, cardListPresenter());
            return fragment;
        }

        public final IdentityPasswordConfirmationFragment injectIdentityPasswordConfirmationFragment(IdentityPasswordConfirmationFragment fragment) {
            IdentityPasswordConfirmationInjector.injectPresenter(fragment, identityPasswordConfirmationPresenter());
            return fragment;
        }

        public final PaymentAckPresenter paymentAckPresenter() {
            return injectPaymentAckPresenter(PaymentAckPresenterFactory.newInstance(preferencesStoreProvider.get()));
        }

        @Override
        public void injectEnrolmentEmail(EnrolmentEmailPaylibFragment fragment) {
            injectEnrolmentEmailPaylibFragment(fragment);
        }

        public final CardListPresenter injectCardListPresenter(CardListPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityPasswordConfirmationPresenter injectIdentityPasswordConfirmationPresenter(IdentityPasswordConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final PaymentSummaryPresenter paymentSummaryPresenter() {
            return injectPaymentSummaryPresenter(PaymentSummaryPresenterFactory.newInstance());
        }

        @Override
        public void injectPaylib(PaylibFragment fragment) {
            injectPaylibFragment(fragment);
        }

        public final CardRenamingConfirmationFragment injectCardRenamingConfirmationFragment(CardRenamingConfirmationFragment fragment) {
            CardRenamingConfirmationFragmentInjector.injectPresenter(fragment, cardRenamingConfirmationPresenter());
            return fragment;
        }

        public final IdentityPasswordFragment injectIdentityPasswordFragment(IdentityPasswordFragment fragment) {
            IdentityPasswordInjector.injectPresenter(fragment, identityPasswordPresenter());
            return fragment;
        }

        public final ContextStrings contextStrings() {
            return new ContextStrings(contextProvider.get());
        }

        @Override
        public void injectSelectContact(SelectContactFragment fragment) {
            injectSelectContactFragment(fragment);
        }

        public final CardRenamingConfirmationPresenter injectCardRenamingConfirmationPresenter(CardRenamingConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityPasswordKeypassFailedFragment injectIdentityPasswordKeypassFailedFragment(IdentityPasswordKeypassFailedFragment fragment) {
            IdentityPasswordKeypassFailedInjector.injectPresenter(fragment, identityPasswordKeypassFailedPresenter());
            return fragment;
        }

        public final RemovedCardConfirmationPresenter removedCardConfirmationPresenter() {
            return injectRemovedCardConfirmationPresenter(RemovedCardConfirmationPresenterFactory.newInstance(cardEligibilityServiceProvider.get()));
        }

        @Override
        public void injectP2pScreen(NavigationFragment fragment) {
            injectNavigationFragment(fragment);
        }

        public final CardUpdateFailedFragment injectCardUpdateFailedFragment(CardUpdateFailedFragment fragment) {
            CardUpdateFailedFragmentInjector.injectPresenter(fragment, cardUpdateFailedPresenter());
            return fragment;
        }

        public final IdentityPasswordKeypassFailedPresenter injectIdentityPasswordKeypassFailedPresenter(IdentityPasswordKeypassFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final RequestMoneyPresenter requestMoneyPresenter() {
            // Configuration is read from componentModule at the moment the presenter is built, not
            // through configurationProvider.
            return injectRequestMoneyPresenter(RequestMoneyPresenterFactory.newInstance(eligibilityServiceProvider.get(), operationBusProvider.get(),
                    ConfigurationFactory.provideConfiguration(componentModule), resourcesHelper()));
        }

        @Override
        public void injectTransferConfirmation(TransferConfirmationFragment fragment) {
            injectTransferConfirmationFragment(fragment);
        }

        public final CardUpdateFailedPresenter injectCardUpdateFailedPresenter(CardUpdateFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final IdentityPasswordPresenter injectIdentityPasswordPresenter(IdentityPasswordPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SelectContactPresenter selectContactPresenter() {
            // A new ContactService, and a new ContextStrings inside it, are built for every
            // SelectContactPresenter.
            return injectSelectContactPresenter(SelectContactPresenterFactory.newInstance(contactService(), preferencesStoreProvider.get(), operationBusProvider.get()));
        }

        @Override
        public void injectAddedCardConfirmation(AddedCardConfirmationFragment fragment) {
            injectAddedCardConfirmationFragment(fragment);
        }

        public final ChooseAccountFragment injectChooseAccountFragment(ChooseAccountFragment fragment) {
            ChooseAccountFragmentInjector.injectPresenter(fragment, chooseAccountPresenter());
            return fragment;
        }

        public final MigrationFailedFragment injectMigrationFailedFragment(MigrationFailedFragment fragment) {
            MigrationFailedFragmentInjector.injectPresenter(fragment, migrationFailedPresenter());
            return fragment;
        }

        public final ResourcesHelper resourcesHelper() {
            return new ResourcesHelper(contextProvider.get());
        }

        @Override
        public void injectCguFragment(EnrCGUStep1Fragment fragment) {
            injectEnrCGUStep1Fragment(fragment);
        }

        public final ChooseAccountPresenter injectChooseAccountPresenter(ChooseAccountPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final MigrationFailedPresenter injectMigrationFailedPresenter(MigrationFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final TransferConfirmationPresenter transferConfirmationPresenter() {
            // Shares the scoped StoredDataExpiryChecker with FavoriteBankPresenter.
            return injectTransferConfirmationPresenter(TransferConfirmationPresenterFactory.newInstance(p2pTransferServiceProvider.get(), storedDataExpiryCheckerProvider.get()));
        }

        @Override
        public void injectCalculator(CalculatorFragment fragment) {
            injectCalculatorFragment(fragment);
        }

        @Override
        public void injectMigrationFailed(MigrationFailedFragment fragment) {
            injectMigrationFailedFragment(fragment);
        }

        public final HomeEligibilityFragment injectHomeEligibilityFragment(HomeEligibilityFragment fragment) {
            HomeEligibilityInjector.injectPresenter(fragment, homeEligibilityPresenter());
            return fragment;
        }

        public final MigrationIncentiveFragment injectMigrationIncentiveFragment(MigrationIncentiveFragment fragment) {
            MigrationIncentiveFragmentInjector.injectPresenter(fragment, migrationIncentivePresenter());
            return fragment;
        }

        public final TransferFailedPresenter transferFailedPresenter() {
            return injectTransferFailedPresenter(TransferFailedPresenterFactory.newInstance());
        }

        @Override
        public void injectTransferForm(TransferFormFragment fragment) {
            injectTransferFormFragment(fragment);
        }

        public final AddedCardConfirmationPresenter addedCardConfirmationPresenter() {
            return injectAddedCardConfirmationPresenter(AddedCardConfirmationPresenterFactory.newInstance(cardEligibilityServiceProvider.get()));
        }

        public final HomeEligibilityPresenter injectHomeEligibilityPresenter(HomeEligibilityPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final MigrationIncentivePresenter injectMigrationIncentivePresenter(MigrationIncentivePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final TransferFormPresenter transferFormPresenter() {
            // The TransferFormPresenter comes from P2PTransferPresenterFactory. Like
            // requestMoneyPresenter(), it reads configuration straight from componentModule.
            return injectTransferFormPresenter(P2PTransferPresenterFactory.newInstance(p2pTransferServiceProvider.get(),
                    ConfigurationFactory.provideConfiguration(componentModule), operationBusProvider.get(), errorMessageMapper(), resourcesHelper()));
        }

        @Override
        public void injectCguScreen(EnrCGUStep3Fragment fragment) {
            injectEnrCGUStep3Fragment(fragment);
        }

        /**
         * Builds a new URL provider on each call, with settings behind a lazy handle. This is
         * separate from the paylibServiceUrlProvider field used by the Paylib Retrofit.
         */
        public final PaylibServiceUrlProvider paylibServiceUrlProvider() {
            return new PaylibServiceUrlProvider(DoubleCheck.lazy(settingsProvider));
        }

        public final EnrCGUStep1Fragment injectEnrCGUStep1Fragment(EnrCGUStep1Fragment fragment) {
            EnrCGUStep1FragmentInjector.injectPresenter(fragment, cguStep1Presenter());
            return fragment;
        }

        public final NoCardActiveFragment injectNoCardActiveFragment(NoCardActiveFragment fragment) {
            NoCardActiveFragmentInjector.injectPresenter(fragment, noCardActivePresenter());
            return fragment;
        }

        public final ContactsAccessPresenter contactsAccessPresenter() {
            return injectContactsAccessPresenter(ContactsAccessPresenterFactory.newInstance());
        }

        @Override
        public void injectCardUpdateFailed(CardUpdateFailedFragment fragment) {
            injectCardUpdateFailedFragment(fragment);
        }

        public final CalculatorPresenter calculatorPresenter() {
            return injectCalculatorPresenter(CalculatorPresenterFactory.newInstance());
        }

        public final CguStep1Presenter injectCguStep1Presenter(CguStep1Presenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final NoCardActivePresenter injectNoCardActivePresenter(NoCardActivePresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectFavoriteCardConfirmation(FavoriteCardConfirmationFragment fragment) {
            injectFavoriteCardConfirmationFragment(fragment);
        }

        public final CancelTransferPresenter cancelTransferPresenter() {
            return injectCancelTransferPresenter(CancelTransferPresenterFactory.newInstance());
        }

        public final EnrCGUStep3Fragment injectEnrCGUStep3Fragment(EnrCGUStep3Fragment fragment) {
            EnrCGUStep3FragmentInjector.injectPresenter(fragment, cguStep3Presenter());
            return fragment;
        }

        @Override
        public void injectCardList(CardListFragment fragment) {
            injectCardListFragment(fragment);
        }

        public final CardListPresenter cardListPresenter() {
            return injectCardListPresenter(CardListPresenterFactory.newInstance(eligibilityServiceProvider.get(), cardEligibilityServiceProvider.get(), errorMessageMapper(),
                    askAFServiceProvider.get()));
        }

        public final CguStep3Presenter injectCguStep3Presenter(CguStep3Presenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectEnrHceActivateP2p(EnrHCEActivateP2PFragment fragment) {
            injectEnrHCEActivateP2PFragment(fragment);
        }

        public final CardRenamingConfirmationPresenter cardRenamingConfirmationPresenter() {
            return injectCardRenamingConfirmationPresenter(CardRenamingConfirmationPresenterFactory.newInstance(cardEligibilityServiceProvider.get()));
        }

        public final EnrConfirmFullFragment injectEnrConfirmFullFragment(EnrConfirmFullFragment fragment) {
            ConfirmFullInjector.injectPresenter(fragment, confirmFullPresenter());
            return fragment;
        }

        @Override
        public void injectSettings(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        public final CardUpdateFailedPresenter cardUpdateFailedPresenter() {
            return injectCardUpdateFailedPresenter(CardUpdateFailedPresenterFactory.newInstance());
        }

        public final ConfirmFullPresenter injectConfirmFullPresenter(ConfirmFullPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final PaylibErrorFragment injectPaylibErrorFragment(PaylibErrorFragment fragment) {
            PaylibErrorInjector.injectPresenter(fragment, paylibErrorPresenter());
            return fragment;
        }

        @Override
        public void injectCancelTransferConfirmation(CancelTransferConfirmationFragment fragment) {
            injectCancelTransferConfirmationFragment(fragment);
        }

        public final ChooseAccountPresenter chooseAccountPresenter() {
            return injectChooseAccountPresenter(ChooseAccountPresenterFactory.newInstance(operationBusProvider.get(), p2pTransferServiceProvider.get(), errorMessageMapper()));
        }

        public final EnrConfirmP2PFragment injectEnrConfirmP2PFragment(EnrConfirmP2PFragment fragment) {
            ConfirmP2PInjector.injectPresenter(fragment, confirmP2PPresenter());
            return fragment;
        }

        public final PaylibErrorPresenter injectPaylibErrorPresenter(PaylibErrorPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectPayment(PaymentActivity activity) {
            injectPaymentActivity(activity);
        }

        /**
         * The phone-number util, P2P API and AuthService are all scoped. Only ContextStrings is
         * new on each call.
         */
        public final ContactService contactService() {
            return new ContactService(contextStrings(), phoneNumberUtilProvider.get(), p2pApiProvider.get(), authServiceProvider.get());
        }

        public final ConfirmP2PPresenter injectConfirmP2PPresenter(ConfirmP2PPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectChooseAccount(ChooseAccountFragment fragment) {
            injectChooseAccountFragment(fragment);
        }

        public final HomeEligibilityPresenter homeEligibilityPresenter() {
            return injectHomeEligibilityPresenter(HomeEligibilityPresenterFactory.newInstance(eligibilityServiceProvider.get(), errorMessageMapper(),
                    DoubleCheck.lazy(fragmentListenerProvider), contextProvider.get(), cardEligibilityServiceProvider.get()));
        }

        public final EnrHCEActivateP2PFragment injectEnrHCEActivateP2PFragment(EnrHCEActivateP2PFragment fragment) {
            ActivateFragmentPresenterBinder.injectPresenter(fragment, activateP2PPresenter());
            return fragment;
        }

        @Override
        public void injectHomeEnrolled(HomeEnrolledFragment fragment) {
            injectHomeEnrolledFragment(fragment);
        }

        public final CguStep1Presenter cguStep1Presenter() {
            // Settings are passed lazily, so the presenter reads them on first use rather than at
            // construction.
            return injectCguStep1Presenter(CguStep1PresenterFactory.newInstance(errorMessageMapper(), paylibHServiceProvider.get(),
                    DoubleCheck.lazy(fragmentListenerProvider), DoubleCheck.lazy(settingsProvider), paylibServiceUrlProvider()));
        }

        public final ActivateP2PPresenter injectActivateP2PPresenter(ActivateP2PPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final NavigationPresenter injectNavigationPresenter(NavigationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectIdentityEmailKeypassFailed(IdentityEmailKeypassFailedFragment fragment) {
            injectIdentityEmailKeypassFailedFragment(fragment);
        }

        public final CguStep3Presenter cguStep3Presenter() {
            return injectCguStep3Presenter(CguStep3PresenterFactory.newInstance(errorMessageMapper(), paylibHServiceProvider.get(),
                    DoubleCheck.lazy(fragmentListenerProvider), DoubleCheck.lazy(settingsProvider), paylibServiceUrlProvider()));
        }

        public final InstallationFragment injectInstallationFragment(InstallationFragment fragment) {
            InstallationFragmentInjector.injectPresenter(fragment, installationPresenter());
            return fragment;
        }

        public final SettingsPresenter injectSettingsPresenter(SettingsPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectRequestMoney(RequestMoneyFragment fragment) {
            injectRequestMoneyFragment(fragment);
        }

        public final ConfirmFullPresenter confirmFullPresenter() {
            return injectConfirmFullPresenter(ConfirmFullPresenterFactory.newInstance());
        }

        public final InstallationPresenter injectInstallationPresenter(InstallationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
            SettingsFragmentInjector.injectPresenter(fragment, settingsPresenter());
            return fragment;
        }

        @Override
        public void injectHistoryPendingDetail(HistoryPendingDetailFragment fragment) {
            injectHistoryPendingDetailFragment(fragment);
        }

        public final ConfirmP2PPresenter confirmP2PPresenter() {
            return injectConfirmP2PPresenter(ConfirmP2PPresenterFactory.newInstance());
        }

        public final EnrolmentCardChoiceFragment injectEnrolmentCardChoiceFragment(EnrolmentCardChoiceFragment fragment) {
            CardChoiceFragmentPresenterBinder.injectPresenter(fragment, cardChoicePresenter());
            return fragment;
        }

        public final PaylibSettingsP2pFragment injectPaylibSettingsP2pFragment(PaylibSettingsP2pFragment fragment) {
            P2pFragmentBinder.setPresenter(fragment, settingsP2pPresenter());
            return fragment;
        }

        @Override
        public void injectIdentityMailUpdate(IdentityMailUpdateFragment fragment) {
            injectIdentityMailUpdateFragment(fragment);
        }

        public final ActivateP2PPresenter activateP2PPresenter() {
            return injectActivateP2PPresenter(ActivateP2PPresenterFactory.newInstance(paylibHServiceProvider.get(),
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
        public void injectHistoryPending(HistoryPendingFragment fragment) {
            injectHistoryPendingFragment(fragment);
        }

        public final InstallationPresenter installationPresenter() {
            return injectInstallationPresenter(InstallationPresenterFactory.newInstance(installationServiceProvider.get(),
                    eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        public final EnrolmentEmailPaylibFragment injectEnrolmentEmailPaylibFragment(EnrolmentEmailPaylibFragment fragment) {
            EnrolmentEmailPresenterBinder.bindPresenter(fragment, enrolmentEmailPresenter());
            return fragment;
        }

        public final PaymentAckFragment injectPaymentAckFragment(PaymentAckFragment fragment) {
            PaymentAckFragmentInjector.injectPresenter(fragment, paymentAckPresenter());
            return fragment;
        }

        @Override
        public void injectIdentityPasswordKeypassFailed(IdentityPasswordKeypassFailedFragment fragment) {
            injectIdentityPasswordKeypassFailedFragment(fragment);
        }

        public final CardChoicePresenter cardChoicePresenter() {
            return injectCardChoicePresenter(CardChoicePresenterFactory.newInstance());
        }

        public final EnrolmentEmailPresenter injectEnrolmentEmailPresenter(EnrolmentEmailPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final PaymentAckPresenter injectPaymentAckPresenter(PaymentAckPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectCardRenamingConfirmation(CardRenamingConfirmationFragment fragment) {
            injectCardRenamingConfirmationFragment(fragment);
        }

        public final EnrolmentEmailPresenter enrolmentEmailPresenter() {
            return injectEnrolmentEmailPresenter(EnrolmentEmailPresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider),
                    eligibilityServiceProvider.get(), errorMessageMapper()));
        }

        public final EnrolmentFailedFragment injectEnrolmentFailedFragment(EnrolmentFailedFragment fragment) {
            EnrolmentFailedFragmentInjector.injectPresenter(fragment, enrolmentFailedPresenter());
            return fragment;
        }

        @Override
        public void injectFavoriteBank(FavoriteBankFragment fragment) {
            injectFavoriteBankFragment(fragment);
        }

        public final EnrolmentFailedPresenter enrolmentFailedPresenter() {
            return injectEnrolmentFailedPresenter(EnrolmentFailedPresenterFactory.newInstance(DoubleCheck.lazy(fragmentListenerProvider)));
        }

        public final EnrolmentFailedPresenter injectEnrolmentFailedPresenter(EnrolmentFailedPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectInstallationScreen(InstallationFragment fragment) {
            injectInstallationFragment(fragment);
        }

        /**
         * Unscoped: every caller gets a fresh mapper built from the shared Context.
         */
        public final ErrorMessageMapper errorMessageMapper() {
            return new ErrorMessageMapper(contextProvider.get());
        }

        public final FAQFragment injectFAQFragment(FAQFragment fragment) {
            FAQFragmentInjector.injectPresenter(fragment, faqPresenter());
            return fragment;
        }

        public final PaymentSummaryPresenter injectPaymentSummaryPresenter(PaymentSummaryPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectValidationFavoriteBank(ValidationFavoriteBankFragment fragment) {
            injectValidationFavoriteBankFragment(fragment);
        }

        public final FAQPresenter faqPresenter() {
            return injectFAQPresenter(FAQPresenterFactory.newInstance());
        }

        public final FAQPresenter injectFAQPresenter(FAQPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final RemovedCardConfirmationFragment injectRemovedCardConfirmationFragment(RemovedCardConfirmationFragment fragment) {
            RemovedCardConfirmationFragmentInjector.injectPresenter(fragment, removedCardConfirmationPresenter());
            return fragment;
        }

        @Override
        public void injectMigrationIncentive(MigrationIncentiveFragment fragment) {
            injectMigrationIncentiveFragment(fragment);
        }

        public final FAQWebviewPresenter faqWebviewPresenter() {
            return injectFAQWebviewPresenter(FAQWebviewPresenterFactory.newInstance());
        }

        public final FAQWebviewFragment injectFAQWebviewFragment(FAQWebviewFragment fragment) {
            FAQWebviewFragmentInjector.injectPresenter(fragment, faqWebviewPresenter());
            return fragment;
        }

        public final RemovedCardConfirmationPresenter injectRemovedCardConfirmationPresenter(RemovedCardConfirmationPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectFaqWebview(FAQWebviewFragment fragment) {
            injectFAQWebviewFragment(fragment);
        }

        public final FavoriteBankPresenter favoriteBankPresenter() {
            return injectFavoriteBankPresenter(FavoriteBankPresenterFactory.newInstance(p2pTransferServiceProvider.get(), storedDataExpiryCheckerProvider.get(), errorMessageMapper(),
                    contextProvider.get()));
        }

        public final FAQWebviewPresenter injectFAQWebviewPresenter(FAQWebviewPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectEnrConfirmFull(EnrConfirmFullFragment fragment) {
            injectEnrConfirmFullFragment(fragment);
        }

        public final FavoriteCardConfirmationPresenter favoriteCardConfirmationPresenter() {
            return injectFavoriteCardConfirmationPresenter(FavoriteCardConfirmationPresenterFactory.newInstance(cardEligibilityServiceProvider.get()));
        }

        public final FavoriteBankFragment injectFavoriteBankFragment(FavoriteBankFragment fragment) {
            FavoriteBankFragmentInjector.injectPresenter(fragment, favoriteBankPresenter());
            return fragment;
        }

        public final RequestMoneyPresenter injectRequestMoneyPresenter(RequestMoneyPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        @Override
        public void injectEnrolmentCardChoice(EnrolmentCardChoiceFragment fragment) {
            injectEnrolmentCardChoiceFragment(fragment);
        }

        public final HistoryPendingDetailPresenter historyPendingDetailPresenter() {
            return injectHistoryPendingDetailPresenter(HistoryPendingDetailPresenterFactory.newInstance(p2pTransferServiceProvider.get(), errorMessageMapper(), contactService()));
        }

        public final FavoriteBankPresenter injectFavoriteBankPresenter(FavoriteBankPresenter presenter) {
            PresenterInjector.injectHelper(presenter, trackingHelperProvider.get());
            return presenter;
        }

        public final SelectContactFragment injectSelectContactFragment(SelectContactFragment fragment) {
            SelectContactFragmentInjector.injectPresenter(fragment, selectContactPresenter());
            return fragment;
        }
    }

    /**  Utility class to build the component  */
    public static final class Builder {
        public AppModule applicationModule;
        public PaylibWrapper componentModule;
        public PresentationModule presenterModule;

        public Builder() {
        }

        /**
         * Throws IllegalStateException if either required module was never set. Each call builds a
         * separate component with its own scoped instances.
         */
        public PaylibInjector build() {
            Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
            Preconditions.checkBuilderRequirement(componentModule, PaylibWrapper.class);
            // There is no setter for presenterModule, so this default is always used unless the
            // field is assigned directly.
            if (presenterModule == null) {
                presenterModule = new PresentationModule();
            }
            return new PaylibComponentImpl(applicationModule, componentModule, presenterModule);
        }

        public Builder setApplicationModule(AppModule applicationModuleArg) {
            // A null argument throws NullPointerException at once instead of failing later in
            // build().
            applicationModule = Preconditions.checkNotNull(applicationModuleArg);
            return this;
        }

        public Builder setComponentModule(PaylibWrapper componentModuleArg) {
            // A null argument throws NullPointerException at once. The module stays referenced by
            // the component, and settings, listeners and callbacks are read from it on later gets.
            componentModule = Preconditions.checkNotNull(componentModuleArg);
            return this;
        }
    }
}
