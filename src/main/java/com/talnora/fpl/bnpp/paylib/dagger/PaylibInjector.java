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
   * Entry points for members injection into the SDK's screens and components. Each method fills
   * the injectable fields of the instance passed in, so it must run before that object uses those
   * fields.
   */
  void injectPaylibSdk(PaylibManager paylibManager);

  /**
   * Injects the holder that domain code uses to reach the component.
   */
  void injectDomainEvent(AppComponentHolder appComponentHolder);

  /**
   * The parameter is named paylibManager but it takes the root PaylibFragment.
   */
  void injectPaylib(PaylibFragment paylibManager);

  void injectPaylibError(PaylibErrorFragment paylibErrorFragment);

  void injectMigrationFailed(MigrationFailedFragment migrationFailedFragment);

  void injectNoCardActive(NoCardActiveFragment noCardActiveFragment);

  /**
   * Enrolment flow screens. Each one has its own entry point, so a new fragment type needs a
   * matching method here.
   */
  void injectEnrChooseCardType(EnrolmentCardChoiceFragment enrolmentCardChoiceFragment);

  void injectEnrConfirmP2P(EnrConfirmP2PFragment enrConfirmP2PFragment);

  void injectCguFragment(EnrCGUStep1Fragment enrCGUStep1Fragment);

  void injectOnboarding(OnboardingFragment onboardingFragment);

  void injectTransferFailed(TransferFailedFragment transferFailedFragment);

  void injectEnrConfirmFullFragment(EnrConfirmFullFragment enrConfirmFullFragment);

  void injectEnrHceActivateP2P(EnrHCEActivateP2PFragment enrHCEActivateP2PFragment);

  void injectEnrolmentEmail(EnrolmentEmailPaylibFragment enrolmentEmailPaylibFragment);

  void injectEnrolmentFailed(EnrolmentFailedFragment enrolmentFailedFragment);

  /**
   * Identity screens for password and email updates, covering confirmation and keypass failure.
   */
  void injectIdentityPassword(IdentityPasswordFragment identityPasswordFragment);

  void injectIdentityPasswordConfirmation(IdentityPasswordConfirmationFragment identityPasswordConfirmationFragment);

  void injectIdentityEmailConfirmation(IdentityEmailConfirmationFragment identityEmailConfirmationFragment);

  void injectIdentityEmailKeypassFailed(IdentityEmailKeypassFailedFragment identityEmailKeypassFailedFragment);

  void injectIdentityPasswordKeypassFailed(IdentityPasswordKeypassFailedFragment identityPasswordKeypassFailedFragment);

  void injectIdentityHome(IdentityHomeFragment identityHomeFragment);

  void injectIdentityMailUpdate(IdentityMailUpdateFragment identityMailUpdateFragment);

  /**
   * The method is named for the home screen but it takes HomeEligibilityFragment.
   */
  void injectHomeScreen(HomeEligibilityFragment homeFragment);

  void injectHomeEnrolled(HomeEnrolledFragment homeEnrolledFragment);

  /**
   * The P2P flow starts here. NavigationFragment is the P2P screen container.
   */
  void injectP2pScreen(NavigationFragment p2pScreenFragment);

  void injectSelectContact(SelectContactFragment selectContactFragment);

  void injectChooseAccount(ChooseAccountFragment chooseAccountFragment);

  /**
   * The parameter name suggests a favourite bank screen, but the type is
   * ValidationFavoriteBankFragment. FavoriteBankFragment has its own method further down.
   */
  void injectValidationFavoriteBank(ValidationFavoriteBankFragment favoriteBankFragment);

  void injectTransferForm(TransferFormFragment transferFormFragment);

  void injectTransferConfirmation(TransferConfirmationFragment transferConfirmationFragment);

  void injectHistory(HistoryFragment historyFragment);

  /**
   * Card management screens and their result confirmations.
   */
  void injectCardList(CardListFragment cardListFragment);

  void injectCardUpdateFailed(CardUpdateFailedFragment cardUpdateFailedFragment);

  void injectCardRenamingConfirmation(CardRenamingConfirmationFragment cardRenamingConfirmationFragment);

  void injectRemovedCardConfirmation(RemovedCardConfirmationFragment removedCardConfirmationFragment);

  void injectAddedCardConfirmation(AddedCardConfirmationFragment addedCardConfirmationFragment);

  void injectFavoriteCardConfirmation(FavoriteCardConfirmationFragment favoriteCardConfirmationFragment);

  void injectFaq(FAQFragment faqFragment);

  /**
   * The parameter is named faqFragment but the type is FAQWebviewFragment.
   */
  void injectFaqWebview(FAQWebviewFragment faqFragment);

  void injectHistoryPending(HistoryPendingFragment historyPendingFragment);

  void injectHistoryPendingDetail(HistoryPendingDetailFragment historyPendingDetailFragment);

  void injectCancelTransferConfirmation(CancelTransferConfirmationFragment cancelTransferConfirmationFragment);

  void injectCalculator(CalculatorFragment calculatorFragment);

  void injectFavoriteBank(FavoriteBankFragment favoriteBankFragment);

  /**
   * PaymentActivity is the only activity injected here. The other UI entries are fragments.
   */
  void injectPaymentActivity(PaymentActivity paymentActivity);

  void injectPaymentAck(PaymentAckFragment fragment);

  void injectPaymentSummary(PaymentSummaryFragment fragment);

  /**
   * CGU step 3 has its own method, separate from the step 1 method above.
   */
  void injectCguScreen(EnrCGUStep3Fragment enrCGUStep3Fragment);

  void injectRequestMoney(final RequestMoneyFragment requestMoneyFragment);

  void injectInstallationScreen(EnrolmentInstallationFragment installationFragment);

  void injectSettingsScreen(SettingsTabsFragment settingsFragment);

  void injectPaylibSettingsP2p(PaylibSettingsP2pFragment settingsFragment);

  /**
   * The parameter is named migrationFirstStepFragment but the type is MigrationIncentiveFragment.
   */
  void injectMigrationIncentive(MigrationIncentiveFragment migrationFirstStepFragment);
}
