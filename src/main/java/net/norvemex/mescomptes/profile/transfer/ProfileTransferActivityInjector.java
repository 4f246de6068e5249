/*
 * Writes the four transfer dependencies into the activity's fields: two access objects and two
 * view holders, one of each for instant and for international transfer. The setter names don't
 * match the field names: setInstantTransferAccess and setInternationalTransferDecorator fill the
 * presenter fields, and the other two fill the view-decorator fields.
 */
package net.norvemex.mescomptes.profile.transfer;

import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView;

public final class ProfileTransferActivityInjector {
  public static void setInstantTransferAccess(ProfileTransferActivity instance,
      AccessChecker instantTransferAccess) {
    instance.instantTransferSettingsAccessPresenter = instantTransferAccess;
  }

  public static void setAccessDecorator(ProfileTransferActivity instance,
      com.elnovex.executordecorator.ValueHolder<AccessView> accessDecorator) {
    // The holder stored here is the same cached instance the component unwraps into the
    // instant-transfer checker's view.
    instance.instantTransferSettingsAccessViewDecorator = accessDecorator;
  }

  public static void setInternationalTransferDecorator(ProfileTransferActivity instance,
      InternationalTransferAccess internationalTransfer) {
    instance.internationalTransferSettingsAccessPresenter = internationalTransfer;
  }

  public static void setInternationalTransferViewDecorator(ProfileTransferActivity instance,
      com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView> viewDecorator) {
    instance.internationalTransferSettingsAccessViewDecorator = viewDecorator;
  }
}
