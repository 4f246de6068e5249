/*
 * Thrown when polling sees TRANSACTION_REFUSED; caught there and shown as a timeout.
 */
package fr.lorveto.beneficiaries.add.strongauthentication.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException

class TransactionRefusedException : BnpNetworkException()
