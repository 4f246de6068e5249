package fr.lorveto.transfer.beneficiary.add.repository.add

import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

/**
 * A session used to add a beneficiary.
 */
open class BeneficiaryAddSession {
    /**
     * Must be assigned, for example by a refresh, before it is read.
     */
    lateinit var userTransferBeneficiaries: UserTransferBeneficiaries
    /**
     * Defaults allow a refresh and start with an empty query.
     */
    var canRefresh: Boolean = true
    var lastQuery: String = ""
}
