/*
 * Static setters that fill four MesComptesApplication fields with the dark mode controller, the
 * device info manager, the push toggle and the context initializer. The method names do not match
 * the fields they set: injectSessionManager sets deviceManager, and injectNavigator puts the
 * ContextInitializer in stethoWrapper.
 */
package net.norvemex.mescomptes;

import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.shared.android.darkmode.DarkModeController;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

import net.norvemex.mescomptes.main.ContextInitializer;

public final class MesComptesApplicationInjector {
  public static void injectDarkMode(MesComptesApplication target, DarkModeController darkModeController) {
    target.darkModeWrapper = darkModeController;
  }

  public static void injectSessionManager(MesComptesApplication target,
      DeviceInfoManager deviceManager) {
    target.deviceManager = deviceManager;
  }

  public static void injectPushManager(MesComptesApplication target,
      PushToggle pushNotificationAnalyzer) {
    target.pushNotificationAnalyzer = pushNotificationAnalyzer;
  }

  public static void injectNavigator(MesComptesApplication target,
      ContextInitializer contextInitializer) {
    target.stethoWrapper = contextInitializer;
  }
}
