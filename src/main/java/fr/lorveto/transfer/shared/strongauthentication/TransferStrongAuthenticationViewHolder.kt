/*
 * Wraps one StrongAuthenticationView as a read-only property so it can be passed around as a
 * single object.
 */
package fr.lorveto.transfer.shared.strongauthentication

import fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationView

class TransferStrongAuthenticationViewHolder(val transferStrongAuthenticationView: StrongAuthenticationView)
