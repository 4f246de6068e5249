/*
 * Sets each dependency of an EnrolledPreHomeFragment by writing it straight into the matching
 * fragment field, with one static method per field. The class keeps no state of its own. Each of
 * the eight methods is a plain assignment with no checks, so a null argument leaves that field
 * null and a repeated call keeps the later value. The caller chooses which methods to call and in
 * what order.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.login.LoginActions;
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession;
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledPresenter;
import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledView;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class EnrolledFieldInjector {
  public static void injectCommonLoginController(EnrolledPreHomeFragment instance, LoginActions commonLoginController) {
    instance.commonLoginController = commonLoginController;
  }

  public static void injectFingerprintLoginPresenter(EnrolledPreHomeFragment instance,
      FingerprintLoginActions fingerprintLoginPresenter) {
    instance.fingerprintLoginPresenter = fingerprintLoginPresenter;
  }

  public static void injectFingerprintLoginViewDecorator(EnrolledPreHomeFragment instance,
      ValueHolder<FingerprintLoginView> fingerprintLoginViewDecorator) {
    // The fragment gets the holder object itself, not a view. The view it carries is put in and
    // taken out through the holder's setValue.
    instance.fingerprintLoginViewDecorator = fingerprintLoginViewDecorator;
  }

  public static void injectLoginFactory(EnrolledPreHomeFragment instance, LoginNavigator loginFactory) {
    instance.loginFactory = loginFactory;
  }

  public static void injectPreHomePresenter(EnrolledPreHomeFragment instance,
      EnrolledPresenter preHomePresenter) {
    instance.preHomePresenter = preHomePresenter;
  }

  public static void injectStrongAuthenticationLoginViewDecorator(
      EnrolledPreHomeFragment instance,
      ValueHolder<StrongAuthenticationView> strongAuthenticationLoginViewDecorator) {
    instance.strongAuthenticationLoginViewDecorator = strongAuthenticationLoginViewDecorator;
  }

  public static void injectThreatMetrixController(EnrolledPreHomeFragment instance,
      ThreatMetrixSession threatMetrixController) {
    instance.threatMetrixController = threatMetrixController;
  }

  public static void injectViewDecorator(EnrolledPreHomeFragment instance,
      ValueHolder<EnrolledView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
