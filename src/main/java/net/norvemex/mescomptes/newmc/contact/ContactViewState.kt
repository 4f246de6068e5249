/*
 * Defines a contract for contact view states that exposes their ContactViewModel.
 */
package net.norvemex.mescomptes.newmc.contact

import fr.lorveto.contact.presentation.ContactViewModel

interface ContactViewState {
   val presentation: ContactViewModel
}
