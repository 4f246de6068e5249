/*
 * Pairs title and body string resource ids with the contact type they describe.
 */
package fr.lorveto.contact.presentation

import androidx.annotation.StringRes
import fr.lorveto.contact.domain.ContactType

data class RetailServiceDisplayModel(@StringRes val label: Int, @StringRes val description: Int, val type: ContactType)
