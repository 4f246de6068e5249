/*
 * Static setters that store injected dependencies into a WebViewActivity. Three of them assign
 * fields directly, while the ResettableCache goes through the activity's setTracker method.
 */
package net.norvemex.mescomptes.webview;

import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator;
import fr.lorveto.shared.session.SessionStore;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class WebViewActivityInjector {
  public static void configureWebService(WebViewActivity instance,
      ResettableCache resettableCache) {
    // Unlike the other setters this one calls a method, so any logic in setTracker runs at
    // injection time.
    instance.setTracker(resettableCache);
  }

  public static void setLoginPresenter(WebViewActivity instance,
      LoginNavigator loginPresenter) {
    instance.loginFactory = loginPresenter;
  }

  public static void setSession(WebViewActivity instance, SessionStore session) {
    instance.sessionRepository = session;
  }

  public static void setUserRepository(WebViewActivity instance,
      ExtendSessionRepositoryDecorator userRepository) {
    instance.extendSessionRepository = userRepository;
  }
}
