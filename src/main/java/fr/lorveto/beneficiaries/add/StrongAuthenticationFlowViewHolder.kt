/*
 * Wraps the strong-authentication waiting view in a single read-only property.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingView

class StrongAuthenticationFlowViewHolder (val view : StrongAuthenticationWaitingView)
