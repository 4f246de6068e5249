/*
 * Supplies the OTP retry view for injection by asking a StrongAuthenticationAutomaticViews for
 * getValidationView; the instance get() and the static provide follow the same path.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpRetryView;

public final class ValidationOtpProvider implements Factory<OtpRetryView> {
  private final StrongAuthenticationAutomaticViews automaticModule;

  public ValidationOtpProvider(StrongAuthenticationAutomaticViews automaticModule) {
    this.automaticModule = automaticModule;
  }

  public OtpRetryView get() {
    return provide(automaticModule);
  }

  /**
   * A null from getValidationView makes checkNotNullFromProvides throw NullPointerException, so
   * callers get a non-null OtpRetryView or an exception.
   */
  public static OtpRetryView provide(StrongAuthenticationAutomaticViews automaticModule) {
    return Preconditions.checkNotNullFromProvides(automaticModule.getValidationView());
  }
}
