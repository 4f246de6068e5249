package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

import fr.lorveto.android.common.prehome.PrehomeListener;
import fr.lorveto.android.common.prehome.PrehomeView;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

/**
 * Static setters that write straight into PreHomeFragment fields; the method names do not match
 * the field names they set.
 */
public final class PrehomeFieldInjector {
  public static void setLoginPresenter(PreHomeFragment instance, LoginNavigator loginFactory) {
    instance.loginFactory = loginFactory;
  }

  public static void setPrehomeCallback(PreHomeFragment instance, PrehomeListener presenter) {
    instance.presenter = presenter;
  }

  public static void setPrehomeExecutorCallback(PreHomeFragment instance,
      com.elnovex.executordecorator.ValueHolder<PrehomeView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
