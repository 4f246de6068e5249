/*
 * Thrown during polling when stored ids are missing, and shown as a timeout.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

class StrongAuthenticationCancelledException : BnpNetworkException()
