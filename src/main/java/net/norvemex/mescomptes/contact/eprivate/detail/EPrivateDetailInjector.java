/*
 * Assigns the ContactExpertTypePresenter to the detail activity's contactDetailController field
 * during member injection.
 */
package net.norvemex.mescomptes.contact.eprivate.detail;

import fr.lorveto.android.common.contact.eprivate.ContactExpertTypePresenter;

public final class EPrivateDetailInjector {
  public static void injectAdapter(EPrivateContactDetailActivity detailActivity,
      ContactExpertTypePresenter presenter) {
    detailActivity.contactDetailController = presenter;
  }
}
