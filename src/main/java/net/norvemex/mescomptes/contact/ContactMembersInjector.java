/*
 * Writes the menu controller into ContactFragment's field; DaggerContactComponent calls it as the
 * last step of fragment injection.
 */
package net.norvemex.mescomptes.contact;

import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuController;

public final class ContactMembersInjector {

    public static void injectContactMenuController(final ContactFragment instance, final ContactMenuController contactMenuController) {
        instance.contactMenuController = contactMenuController;
    }
}
