/*
 * Static setters that fill the fields of a PushNotificationListenerService one dependency at a
 * time, each assigning its single argument to one field. The service reads these fields, so the
 * setters must run before it uses them, and calling a setter twice replaces the earlier value.
 * Three setters take the same PushNotificationIds type but write different fields, so the method
 * chosen decides which notification style receives the config.
 */
package fr.lorveto.android.common.push;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.android.common.main.ActivityTracker;
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassFacade;
import fr.lorveto.user.repository.UserCredentialsRepository;

public final class PushServiceInjector {
  public static void injectMainRouter(
      PushNotificationListenerService instance, ActivityTracker mainRouter) {
    // The ActivityTracker is stored in the activityCounter field.
    instance.activityCounter = mainRouter;
  }

  public static void injectNotificationIds(
      PushNotificationListenerService instance, PushNotificationIds notificationIds) {
    // Writes checkScanNotificationStyle, one of the three PushNotificationIds fields.
    instance.checkScanNotificationStyle = notificationIds;
  }

  public static void injectClock(PushNotificationListenerService instance, org.threeten.bp.Clock clock) {
    instance.clock = clock;
  }

  public static void injectFeatureFlipper(
      PushNotificationListenerService instance, FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void injectUserRepository(
      PushNotificationListenerService instance, UserCredentialsRepository userRepository) {
    // The credentials repository is stored in instanceIdRepository.
    instance.instanceIdRepository = userRepository;
  }

  public static void injectIntentFactory(
      PushNotificationListenerService instance, PushIntentFactory intentFactory) {
    // The PushIntentFactory is stored in keyPassActivityFactory.
    instance.keyPassActivityFactory = intentFactory;
  }

  public static void injectKeypassInteractor(
      PushNotificationListenerService instance, KeyPassInteractor keyPassInteractor) {
    instance.keyPassInteractor = keyPassInteractor;
  }

  public static void injectPushIds(
      PushNotificationListenerService instance, PushNotificationIds notificationConfig) {
    // Writes keyPassNotificationStyle, not the field set by injectNotificationIds or
    // injectNotificationConfig, even though all three take the same type.
    instance.keyPassNotificationStyle = notificationConfig;
  }

  public static void injectKeypassRepository(
      PushNotificationListenerService instance, KeyPassFacade keyPassFacade) {
    instance.keyPassWrapper = keyPassFacade;
  }

  public static void injectRewriteInteractor(
      PushNotificationListenerService instance, KeypassRewriteInteractor interactor) {
    instance.keypassRewriteInteractor = interactor;
  }

  public static void injectRewriteRepository(
      PushNotificationListenerService instance, KeypassRewriteManager manager) {
    instance.keypassRewriteManager = manager;
  }

  public static void injectObjectMapper(
      PushNotificationListenerService instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectPushTargetRouter(
      PushNotificationListenerService instance, PushToggle pushNotificationAnalyzer) {
    // The PushToggle is stored in pushNotificationAnalyzer.
    instance.pushNotificationAnalyzer = pushNotificationAnalyzer;
  }

  public static void injectIntentBuilder(
      PushNotificationListenerService instance, NotificationIntentFactory intentBuilder) {
    // The NotificationIntentFactory is stored in vdcActivityFactory.
    instance.vdcActivityFactory = intentBuilder;
  }

  public static void injectNotificationConfig(
      PushNotificationListenerService instance, PushNotificationIds notificationConfig) {
    // Writes vdcNotificationStyle, the third PushNotificationIds field.
    instance.vdcNotificationStyle = notificationConfig;
  }
}
