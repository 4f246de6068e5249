/*
 * Assigns the profile-and-parameters fragment's collaborators one field at a time: each of the 24
 * static methods takes the fragment and one dependency and writes it straight into its own field,
 * with no null check, no return value and no other effect. No two methods touch the same field, so
 * they can run in any order, and calling one twice keeps the last value. The fields are assigned
 * directly, so they must stay visible to this package. Presenters, view models and services arrive
 * as plain objects, while view-facing types arrive wrapped in ValueHolder.
 */
package net.norvemex.mescomptes.profile.info;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.anr.presentation.AnrMailStatusViewModel;
import fr.lorveto.android.common.keypass.status.StatusPresenter;
import fr.lorveto.android.common.keypass.status.StatusView;
import fr.lorveto.android.common.phonenumber.status.StatusLoader;
import fr.lorveto.android.common.phonenumber.status.StatusSink;
import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.android.common.profile.info.ProfileInfoPresenter;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter;
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView;
import fr.lorveto.demat.routing.infrastructure.Router;
import fr.lorveto.demat.routing.infrastructure.RoutingView;
import fr.lorveto.extrabankingservices.parameters.ExtraBankingServicesParametersViewModel;
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter;
import fr.lorveto.kyc.ipe.infrastructure.CoercionInteractorBridge;
import fr.lorveto.multiprofile.parametervisibility.ParameterVisibilityController;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsFacade;
import fr.lorveto.profile.mesparametres.donnesetautorisations.DataConsentPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class ProfileInfoMembersInjector {
  /**
   * Null is stored as given; nothing here guards against it, so a missing binding shows up only
   * when the fragment later reads the field.
   */
  public static void injectAnrPresenter(ProfileAndParametersFragment instance,
      AnrMailStatusViewModel anrPresenter) {
    instance.anrMailStatusViewModel = anrPresenter;
  }

  public static void injectFeatureAccessService(ProfileAndParametersFragment instance,
      FeatureAccessPresenter featureAccessService) {
    instance.dematFeatureAccessPresenter = featureAccessService;
  }

  /**
   * The ValueHolder<...> types are view decorators kept apart from their presenters; each presenter has a
   * matching decorator setter that must also be called for that feature to be fully wired.
   */
  public static void injectFeatureAccessExecutor(ProfileAndParametersFragment instance,
      ValueHolder<FeatureAccessView> featureAccessController) {
    // The holder object itself is stored and get() is never called here, so whatever it wraps is
    // not read at injection time.
    instance.dematFeatureAccessViewDecorator = featureAccessController;
  }

  /**
   * The Router lands in a field named as a routing controller; that field's declared type must
   * accept a Router for this assignment to compile.
   */
  public static void injectRoutingService(ProfileAndParametersFragment instance,
      Router routerInterface) {
    instance.dematRoutingController = routerInterface;
  }

  public static void injectRoutingExecutor(ProfileAndParametersFragment instance,
      ValueHolder<RoutingView> routingController) {
    instance.dematRoutingViewDecorator = routingController;
  }

  /**
   * Like every setter in this class, it replaces the field outright rather than merging with a
   * previous value.
   */
  public static void injectCoreCommonService(ProfileAndParametersFragment instance,
      ErrorProvider errorService) {
    instance.errorPresenter = errorService;
  }

  public static void injectExtraBankingParameters(ProfileAndParametersFragment instance,
      ExtraBankingServicesParametersViewModel extraBankingEntryViewModel) {
    instance.extraBankingServicesParametersViewModel = extraBankingEntryViewModel;
  }

  public static void injectFeatureFlipper(ProfileAndParametersFragment instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  /**
   * The AccessChecker set here and the ValueHolder<AccessView> set by
   * injectInstantTransferAccessExecutor fill two separate fields; setting only one leaves the
   * other at whatever it held before.
   */
  public static void injectInstantTransferAccess(ProfileAndParametersFragment instance,
      AccessChecker service) {
    instance.instantTransferSettingsAccessPresenter = service;
  }

  public static void injectInstantTransferAccessExecutor(ProfileAndParametersFragment instance,
      ValueHolder<AccessView> controller) {
    instance.instantTransferSettingsAccessViewDecorator = controller;
  }

  /**
   * As with the other ValueHolder setters, the under-age view holder is stored unopened; no value
   * is pulled out of it here.
   */
  public static void injectProfileExecutor(ProfileAndParametersFragment instance,
      ValueHolder<ProfileUnderAgeView> clientUnderAgeDecorator) {
    instance.isClientUnderAgeDecorator = clientUnderAgeDecorator;
  }

  public static void injectKeypassStatus(ProfileAndParametersFragment instance,
      StatusPresenter statusPresenter) {
    instance.keyPassStatusPresenter = statusPresenter;
  }

  public static void injectKeypassStatusExecutor(ProfileAndParametersFragment instance,
      ValueHolder<StatusView> controller) {
    instance.keyPassStatusViewDecorator = controller;
  }

  public static void injectEmailReliabilityParameters(ProfileAndParametersFragment instance,
      EmailSettingsPresenter emailSettingsPresenter) {
    instance.mesParametresAddressEmailPresenter = emailSettingsPresenter;
  }

  public static void injectParameterVisibility(ProfileAndParametersFragment instance,
      ParameterVisibilityController router) {
    instance.multiProfileVisibilityController = router;
  }

  public static void injectOneTrustHandler(ProfileAndParametersFragment instance,
      ConsentManager consentManager) {
    instance.oneTrustWrapperContract = consentManager;
  }

  /**
   * StatusLoader and the ValueHolder<StatusSink> from injectPhoneNumberStatusExecutor go to
   * separate fields, each written by its own call.
   */
  public static void injectPhoneNumberStatus(ProfileAndParametersFragment instance,
      StatusLoader statusLoader) {
    instance.phoneNumberStatusPresenter = statusLoader;
  }

  public static void injectPhoneNumberStatusExecutor(ProfileAndParametersFragment instance,
      ValueHolder<StatusSink> statusController) {
    instance.phoneNumberStatusViewDecorator = statusController;
  }

  public static void injectOneTrustParameters(ProfileAndParametersFragment instance,
      SettingsFacade settingsFacade) {
    instance.preferencesMarketingController = settingsFacade;
  }

  public static void injectDataAuthorizations(ProfileAndParametersFragment instance,
      DataConsentPresenter dataConsentPresenter) {
    instance.presenterDonneesEtAutorisations = dataConsentPresenter;
  }

  /**
   * The profile info presenter and its ValueHolder<ProfileStatusView>, set by
   * injectProfileDataExecutor, are independent assignments.
   */
  public static void injectProfileInfo(ProfileAndParametersFragment instance,
      ProfileInfoPresenter profileInfoPresenter) {
    instance.profileInfoPresenter = profileInfoPresenter;
  }

  public static void injectProfileDataExecutor(ProfileAndParametersFragment instance,
      ValueHolder<ProfileStatusView> profileStatusView) {
    instance.profileInfoViewDecorator = profileStatusView;
  }

  public static void injectSessionService(ProfileAndParametersFragment instance,
      SessionStore sessionStore) {
    instance.sessionRepository = sessionStore;
  }

  /**
   * Like the rest, a single assignment with a void return, so calls cannot be chained.
   */
  public static void injectKycIpeService(ProfileAndParametersFragment instance,
      CoercionInteractorBridge coercionInteractorBridge) {
    instance.solicitationForPersonalInfoController = coercionInteractorBridge;
  }
}
