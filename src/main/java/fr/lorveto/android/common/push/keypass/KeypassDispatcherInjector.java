/*
 * Static setters that fill the fields of an AbstractKeypassDispatcherActivity, each assigning its
 * single argument to one field. They must run before the activity reads those fields, and a second
 * call simply overwrites the first value.
 */
package fr.lorveto.android.common.push.keypass;

import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.push.PushIntentFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.shared.keypass.KeyPassFacade;

public final class KeypassDispatcherInjector {
  public static void injectDeveloperSettings(
      AbstractKeypassDispatcherActivity instance, DeveloperCallbacks developerCallbacks) {
    // The DeveloperCallbacks are stored in the appLauncher field.
    instance.appLauncher = developerCallbacks;
  }

  public static void injectDispatchCallback(
      AbstractKeypassDispatcherActivity instance, KeypassController dispatchCallback) {
    // The KeypassController is stored in controller.
    instance.controller = dispatchCallback;
  }

  public static void injectIntentFactory(
      AbstractKeypassDispatcherActivity instance, PushIntentFactory intentFactory) {
    instance.keyPassActivityFactory = intentFactory;
  }

  public static void injectKeypassRepository(
      AbstractKeypassDispatcherActivity instance, KeyPassFacade keypassRepository) {
    instance.keyPassWrapper = keypassRepository;
  }

  public static void injectRewriteRepository(
      AbstractKeypassDispatcherActivity instance, KeypassRewriteManager manager) {
    instance.keypassRewriteManager = manager;
  }

  public static void injectExecutor(
      AbstractKeypassDispatcherActivity instance,
      com.elnovex.executordecorator.ValueHolder<KeypassView> executor) {
    // The ValueHolder of KeypassView is stored as viewDecorator.
    instance.viewDecorator = executor;
  }
}
