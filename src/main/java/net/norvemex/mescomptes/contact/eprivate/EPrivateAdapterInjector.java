/*
 * Assigns the ContactExpertRequester to the contacts fragment's contactController field during
 * member injection.
 */
package net.norvemex.mescomptes.contact.eprivate;

import fr.lorveto.android.common.contact.eprivate.ContactExpertRequester;

public final class EPrivateAdapterInjector {
  public static void injectAdapter(EPrivateContactsFragment eprivateContactsFragment,
      ContactExpertRequester contactAdapter) {
    eprivateContactsFragment.contactController = contactAdapter;
  }
}
