/*
 * Static helpers that write the settings presenter and the view holder directly into
 * InstantTransferSettingsActivity fields, without any checks. Whatever the component passes,
 * including null, is stored as is. The component calls injectPresenter before injectExecutor.
 */
package net.norvemex.mescomptes.profile.instanttransfer.settings;

import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView;

public final class InstantTransferSettingsInjector {
  public static void injectPresenter(InstantTransferSettingsActivity instance,
      InstantTransferSettingsInput presenter) {
    instance.instantTransferSettingsController = presenter;
  }

  public static void injectExecutor(InstantTransferSettingsActivity instance,
      com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView> executor) {
    instance.instantTransferSettingsViewDecorator = executor;
  }
}
