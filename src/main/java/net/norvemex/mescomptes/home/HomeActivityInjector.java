/*
 * Static setters that write collaborators into package-visible fields of a HomeActivity. Each
 * method copies one argument into one field and does nothing else: there is no null check, no
 * return value and no ordering between the setters. The caller must run all of them before the
 * activity reads those fields, or the fields keep whatever value they held before. Several setters
 * write to a field whose name differs from the setter's name, so the line inside each method is
 * the only reliable guide to which field changes.
 */
package net.norvemex.mescomptes.home;

import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.profile.notification.smswarning.SmsWarningDialog;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInSessionController;
import fr.lorveto.bourse.newmarket.infrastructure.webview.SimplePresenter;
import fr.lorveto.celebrus.interstitial.infrastructure.FeatureFlagController;
import fr.lorveto.multiprofile.MultiProfileUsersHelper;
import fr.bellaren.gtea.home.infrastructure.GteaHomeFacade;
import net.norvemex.mescomptes.onboarding.OnBoardingController;

public final class HomeActivityInjector {
   public static void setDigitalKeyPopin(final HomeActivity instance,
         final PopInSessionController digitalKeyPopinViewController) {
      // The popin controller is stored in the field named af90KeypassToastHelper, so activity code
      // that reads that field gets this object.
      instance.af90KeypassToastHelper = digitalKeyPopinViewController;
   }

   public static void setDeveloperSettings(final HomeActivity instance,
         final DeveloperCallbacks developerSettings) {
      // The developer callbacks go into the field named appLauncher, not a field named after
      // developer settings.
      instance.appLauncher = developerSettings;
   }

   public static void setInterstitial(final HomeActivity instance,
         final FeatureFlagController celebrusInterstitialViewController) {
      instance.celebrusInterstitialController = celebrusInterstitialViewController;
   }

   public static void setNewMarket(final HomeActivity instance,
         final SimplePresenter boursePresenter) {
      // The bourse presenter ends up in the activity's generic controller field.
      instance.controller = boursePresenter;
   }

   public static void setMainNavigator(final HomeActivity instance,
         final GreenDrawerMenuViewController drawerMenuViewController) {
      instance.drawerMenuViewController = drawerMenuViewController;
   }

   public static void setGteaHome(final HomeActivity instance,
         final GteaHomeFacade gteaHomeController) {
      instance.gteaController = gteaHomeController;
   }

   public static void setMultiProfile(final HomeActivity instance,
         final MultiProfileUsersHelper multiProfileUsersHelper) {
      instance.multiProfileUsersHelper = multiProfileUsersHelper;
   }

   public static void setSmsWarning(final HomeActivity instance,
         final SmsWarningDialog notificationSmsWarningViewController) {
      instance.notificationSmsWarningViewController = notificationSmsWarningViewController;
   }

   public static void setOnboarding(final HomeActivity instance,
         final OnBoardingController onBoardingController) {
      instance.onBoardingController = onBoardingController;
   }

   public static void setManagers(final HomeActivity instance,
         final ScopeManager scopeLocalManager) {
      // The scope manager is written to scopeManager; calling this again replaces the earlier
      // manager without any check.
      instance.scopeManager = scopeLocalManager;
   }
}
