/*
 * A presenter that only keeps the strong authentication view it is given and has no behaviour of
 * its own.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationView

class StrongAuthenticationPresenter(val view: StrongAuthenticationView)
