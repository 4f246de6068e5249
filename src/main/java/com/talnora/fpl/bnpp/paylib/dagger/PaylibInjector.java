/*
 * Declares the injection methods through which the SDK's manager, component holder, activity and
 * fragments receive dependencies after they already exist. Each method takes one instance and
 * returns nothing, so dependencies can only reach the object passed in, not a returned one. Java
 * picks among the inject overloads by the argument's compile-time type, so a reference typed as a
 * plain Fragment matches no overload and does not compile. Two entry points use their own names
 * instead of the shared inject name.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.PaylibFragment;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.AddedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardListFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardRenamingConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.CardUpdateFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.FavoriteCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.ui.RemovedCardConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.activate.EnrHCEActivateP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cardchoice.EnrolmentCardChoiceFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep1Fragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu.EnrCGUStep3Fragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmFullFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.confirmation.EnrConfirmP2PFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.email.EnrolmentEmailPaylibFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.failure.EnrolmentFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation.EnrolmentInstallationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.ui.FAQWebviewFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.CancelTransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingDetailFragment;
import com.talnora.fpl.bnpp.paylib.presentation.history.ui.HistoryPendingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEligibilityFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.HomeEnrolledFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.ui.PaylibErrorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityEmailKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityHomeFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityMailUpdateFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.ui.IdentityPasswordKeypassFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.MigrationIncentiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.migration.ui.NoCardActiveFragment;
import com.talnora.fpl.bnpp.paylib.presentation.onboarding.ui.OnboardingFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.CalculatorFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ChooseAccountFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.FavoriteBankFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.NavigationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.RequestMoneyFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.SelectContactFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferConfirmationFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFailedFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.TransferFormFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.ui.ValidationFavoriteBankFragment;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentAckFragment;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentActivity;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentSummaryFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.PaylibSettingsP2pFragment;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

/**
 * Injection entry points for the SDK's screens and components.
 */
public interface PaylibInjector {

  /**
   * Takes the PaylibManager itself; PaylibWrapper later reads the callback, settings and listeners
   * back from the same manager via getInstance().
   */
  void injectPaylibSdk(PaylibManager paylibManager);

  /**
   * Takes the AppComponentHolder from the domain package under its own method name, outside the
   * inject overload set.
   */
  void injectDomainEvent(AppComponentHolder appComponentHolder);

  /**
   * Overload for the api-package PaylibFragment; all other inject overloads take
   * presentation-package screens.
   */
  void inject(PaylibFragment paylibManager);

  /**
   * Home package error screen; the other two home screens appear further down.
   */
  void inject(PaylibErrorFragment paylibErrorFragment);

  /**
   * Migration screens are split between this line, the next one and MigrationIncentiveFragment at
   * the end of the interface.
   */
  void inject(MigrationFailedFragment migrationFailedFragment);

  void inject(NoCardActiveFragment noCardActiveFragment);

  /**
   * Enrolment overloads start here and interleave with onboarding and p2p ones; declaration order
   * has no effect on which overload is chosen.
   */
  void inject(EnrolmentCardChoiceFragment enrolmentCardChoiceFragment);

  void inject(EnrConfirmP2PFragment enrConfirmP2PFragment);

  void inject(EnrCGUStep1Fragment enrCGUStep1Fragment);

  /**
   * The onboarding package has a single overload.
   */
  void inject(OnboardingFragment onboardingFragment);

  /**
   * Transfer failure screen from the p2p package, declared among the enrolment ones.
   */
  void inject(TransferFailedFragment transferFailedFragment);

  void inject(EnrConfirmFullFragment enrConfirmFullFragment);

  void inject(EnrHCEActivateP2PFragment enrHCEActivateP2PFragment);

  void inject(EnrolmentEmailPaylibFragment enrolmentEmailPaylibFragment);

  void inject(EnrolmentFailedFragment enrolmentFailedFragment);

  /**
   * Identity package overloads run consecutively from here through IdentityMailUpdateFragment.
   */
  void inject(IdentityPasswordFragment identityPasswordFragment);

  void inject(IdentityPasswordConfirmationFragment identityPasswordConfirmationFragment);

  void inject(IdentityEmailConfirmationFragment identityEmailConfirmationFragment);

  void inject(IdentityEmailKeypassFailedFragment identityEmailKeypassFailedFragment);

  void inject(IdentityPasswordKeypassFailedFragment identityPasswordKeypassFailedFragment);

  void inject(IdentityHomeFragment identityHomeFragment);

  void inject(IdentityMailUpdateFragment identityMailUpdateFragment);

  /**
   * Each parameter type must differ; two overloads with the same parameter type would be a
   * duplicate declaration.
   */
  void inject(HomeEligibilityFragment homeFragment);

  void inject(HomeEnrolledFragment homeEnrolledFragment);

  /**
   * p2p screens start here; CalculatorFragment, FavoriteBankFragment and RequestMoneyFragment are
   * declared further down.
   */
  void inject(NavigationFragment p2pScreenFragment);

  void inject(SelectContactFragment selectContactFragment);

  void inject(ChooseAccountFragment chooseAccountFragment);

  /**
   * ValidationFavoriteBankFragment and FavoriteBankFragment are separate classes, so each needs
   * its own overload.
   */
  void inject(ValidationFavoriteBankFragment favoriteBankFragment);

  void inject(TransferFormFragment transferFormFragment);

  void inject(TransferConfirmationFragment transferConfirmationFragment);

  /**
   * History screens start here; the pending, pending detail and cancel confirmation screens follow
   * after the FAQ ones.
   */
  void inject(HistoryFragment historyFragment);

  /**
   * Cards package overloads run consecutively through FavoriteCardConfirmationFragment.
   */
  void inject(CardListFragment cardListFragment);

  void inject(CardUpdateFailedFragment cardUpdateFailedFragment);

  void inject(CardRenamingConfirmationFragment cardRenamingConfirmationFragment);

  void inject(RemovedCardConfirmationFragment removedCardConfirmationFragment);

  void inject(AddedCardConfirmationFragment addedCardConfirmationFragment);

  void inject(FavoriteCardConfirmationFragment favoriteCardConfirmationFragment);

  /**
   * Both FAQ package classes get separate overloads.
   */
  void inject(FAQFragment faqFragment);

  void inject(FAQWebviewFragment faqFragment);

  void inject(HistoryPendingFragment historyPendingFragment);

  void inject(HistoryPendingDetailFragment historyPendingDetailFragment);

  void inject(CancelTransferConfirmationFragment cancelTransferConfirmationFragment);

  void inject(CalculatorFragment calculatorFragment);

  void inject(FavoriteBankFragment favoriteBankFragment);

  /**
   * The only overload taking an activity rather than a fragment, from the payment package like the
   * two below.
   */
  void inject(PaymentActivity paymentActivity);

  /**
   * A subclass of a listed class resolves at compile time to the overload for that parent type.
   */
  void inject(PaymentAckFragment fragment);

  void inject(PaymentSummaryFragment fragment);

  /**
   * Enrolment CGU screen declared apart from EnrCGUStep1Fragment higher up.
   */
  void inject(EnrCGUStep3Fragment enrCGUStep3Fragment);

  /**
   * The final modifier on the parameter is not part of the signature and has no effect on callers
   * or implementations.
   */
  void inject(final RequestMoneyFragment requestMoneyFragment);

  /**
   * Enrolment installation screen, the last enrolment overload.
   */
  void inject(EnrolmentInstallationFragment installationFragment);

  /**
   * Settings package screens, each with its own overload.
   */
  void inject(SettingsTabsFragment settingsFragment);

  void inject(PaylibSettingsP2pFragment settingsFragment);

  /**
   * Last migration screen; the other migration overloads sit near the top of the interface.
   */
  void inject(MigrationIncentiveFragment migrationFirstStepFragment);
}
