/*
 * Supplies the OTP init view for injection by asking a StrongAuthenticationAutomaticViews for
 * getInitView; the instance get() and the static provide follow the same path.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpView;

public final class InitOtpProvider implements Factory<OtpView> {
  private final StrongAuthenticationAutomaticViews automaticModule;

  public InitOtpProvider(StrongAuthenticationAutomaticViews automaticModule) {
    this.automaticModule = automaticModule;
  }

  public OtpView get() {
    return provide(automaticModule);
  }

  /**
   * A null from getInitView makes Dagger's checkNotNullFromProvides throw NullPointerException, so
   * this either returns a non-null OtpView or fails.
   */
  public static OtpView provide(StrongAuthenticationAutomaticViews automaticModule) {
    return Preconditions.checkNotNullFromProvides(automaticModule.getInitView());
  }
}
