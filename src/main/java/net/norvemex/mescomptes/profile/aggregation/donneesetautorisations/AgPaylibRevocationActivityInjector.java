/*
 * Assigns a GeneralConditionsTrigger and a LegalNoticeUrlController to fields of an
 * AgPaylibRevocationActivity; DataAuthorizationsComponent calls both helpers as the last two steps
 * of injectRevocationActivity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import fr.lorveto.agpaylib.generalconditions.infrastructure.GeneralConditionsTrigger;
import legalnoticeurlhelper.infrastructure.LegalNoticeUrlController;

public final class AgPaylibRevocationActivityInjector {
  public static void injectGeneralConditionsPresenter(AgPaylibRevocationActivity instance,
      GeneralConditionsTrigger presenter) {
    instance.controller = presenter;
  }

  public static void injectLegalNoticeUrlController(AgPaylibRevocationActivity instance,
      LegalNoticeUrlController controller) {
    instance.urlController = controller;
  }
}
