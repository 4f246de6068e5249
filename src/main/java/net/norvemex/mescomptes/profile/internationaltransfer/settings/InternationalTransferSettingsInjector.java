/*
 * Static helpers that write the presenter, push handler and view holder directly into
 * InternationalTransferSettingsActivity fields, without checks. The component calls
 * injectPresenter, then injectExecutor, then injectPushHandler. The PushToggle parameter is stored
 * in the pushNotificationAnalyzer field.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings;

import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationPresenter;
import fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure.ActivationView;
import fr.lorveto.android.common.push.PushToggle;

public final class InternationalTransferSettingsInjector {
  public static void injectPresenter(InternationalTransferSettingsActivity instance,
      ActivationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPushHandler(InternationalTransferSettingsActivity instance,
      PushToggle pushHandler) {
    instance.pushNotificationAnalyzer = pushHandler;
  }

  public static void injectExecutor(InternationalTransferSettingsActivity instance,
      com.elnovex.executordecorator.ValueHolder<ActivationView> executor) {
    instance.viewDecorator = executor;
  }
}
