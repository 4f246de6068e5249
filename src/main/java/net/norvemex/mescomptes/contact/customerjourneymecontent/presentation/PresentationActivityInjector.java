/*
 * Member injection for the presentation screen: stores the given PrestepController in the
 * activity's controller field.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.presentation;

import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepController;

public final class PresentationActivityInjector {
  public static void injectPresenter(
      CjMecontentPresentationActivity cjMecontentPresentationActivity,
      PrestepController presentationController) {
    cjMecontentPresentationActivity.controller = presentationController;
  }
}
