/*
 * Assigns the two accessibility-space fields of AccessibilitySpaceHelpPageActivity, the documents
 * controller and the help page presenter; AccessibilitySpaceComponentImpl.injectActivity calls
 * both after the base injectors.
 */
package net.norvemex.mescomptes.accessibilityspace;

import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilitySpaceHelpPageController;
import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPagePresenter;

public final class AccessibilitySpaceInjector {
  public static void injectHelpPageManager(AccessibilitySpaceHelpPageActivity instance,
      AccessibilitySpaceHelpPageController helpPageManager) {
    instance.controller = helpPageManager;
  }

  public static void injectAccessibilityRepository(AccessibilitySpaceHelpPageActivity instance,
      HelpPagePresenter accessibilityRepository) {
    instance.controllerAccessibilitySpace = accessibilityRepository;
  }
}
