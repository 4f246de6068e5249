/*
 * Member-injection setters for KeyPassDelegate. Each method assigns one dependency straight into a
 * field of the given instance. The delegate's fields therefore stay unset until these methods run.
 * The parameter names differ from the field names they fill, so check the field when changing one.
 */
package fr.lorveto.shared.keypass;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationCallback;
import fr.lorveto.core.shared.keypass.initialization.KeypassInitializationListener;
import fr.lorveto.shared.session.SessionStore;

public final class KeypassInjector {
  public static void injectCommon(KeyPassDelegate instance, ErrorProvider errorProvider) {
    instance.errorPresenter = errorProvider;
  }

  public static void injectInitializer(KeyPassDelegate instance, KeypassInitializationCallback callback) {
    instance.initPresenter = callback;
  }

  public static void injectOptions(KeyPassDelegate instance, KeyPassFacade keyPassFacade) {
    instance.keyPassWrapper = keyPassFacade;
  }

  public static void injectSession(KeyPassDelegate instance, SessionStore sessionStore) {
    instance.sessionRepository = sessionStore;
  }

  public static void injectCommonHelper(KeyPassDelegate instance, ResettableCache resettableCache) {
    instance.timeoutHandler = resettableCache;
  }

  /**
   * The decorator is stored as given, wrapping a KeypassInitializationListener.
   */
  public static void injectExecutor(KeyPassDelegate instance, com.elnovex.executordecorator.ValueHolder<KeypassInitializationListener> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
