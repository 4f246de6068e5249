/*
 * Checks whether the app may post notifications by asking AppOpsManager, through reflection, about
 * OP_POST_NOTIFICATION for this app's uid and package. Any reflection or invocation failure is
 * logged and treated as allowed. The method therefore returns false only when the op check answers
 * something other than MODE_ALLOWED.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NotificationPermissions {
  public static boolean areNotificationsEnabled(final Context context) {
    try {
      final AppOpsManager mAppOps =
          (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
      final ApplicationInfo appInfo = context.getApplicationInfo();
      String pkg = context.getApplicationContext().getPackageName();
      int uid = appInfo.uid;
      Class appOpsClass = Class.forName(AppOpsManager.class.getName());
      Method checkOpNoThrowMethod = appOpsClass.getMethod(
          "checkOpNoThrow",
          Integer.TYPE,
          Integer.TYPE,
          String.class
      );
      Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
      // The field is static, so the argument passed to get is ignored.
      int value = (Integer) opPostNotificationValue.get(Integer.class);
      int result = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
      return result == AppOpsManager.MODE_ALLOWED;
    } catch (Exception e) {
      Timber.e(e);
      return true;
    }
  }
}
