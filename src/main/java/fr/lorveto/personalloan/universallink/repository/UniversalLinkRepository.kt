/*
 * Holds the loan parameters taken from the last accepted universal link, shared in memory between
 * interactor calls.
 */
package fr.lorveto.personalloan.universallink.repository

class UniversalLinkRepository {
    /**
     * Reading this before a successful store throws UninitializedPropertyAccessException, because
     * it is lateinit.
     */
    lateinit var idObjetPret: String
    var amount: String? = null
    var duration: String? = null
    var partnerId: String? = null
    var partnerProjectId: String? = null
}
