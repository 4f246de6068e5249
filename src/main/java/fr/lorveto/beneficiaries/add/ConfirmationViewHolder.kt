/*
 * Holds the strong-authentication confirmation view as a single read-only property.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView

class ConfirmationViewHolder(val confirmationView: StrongAuthenticationConfirmationView)
