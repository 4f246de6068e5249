/*
 * Wraps the strong-authentication validation view in a single read-only property.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationValidationView

class StrongAuthenticationViewHolder (val view: StrongAuthenticationValidationView)
