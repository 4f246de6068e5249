/*
 * Holds the read-only details of one waiting contract: its summary, the user's information, its
 * cosignatories, screen size type, status and an optional withdrawal period.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.entity.waitingcontracts.ContractUserInformation
import fr.lorveto.core.entity.waitingcontracts.CosignatoryInformation
import fr.lorveto.core.entity.waitingcontracts.WaitingContractStatus
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary

/**
 * withdrawalPeriod is the only property that can be null.
 */
class WaitingContractDetails(
    val summary: WaitingContractSummary,
    val information: ContractUserInformation,
    val cosignatories: List<CosignatoryInformation>,
    val screenType: ContractSize,
    val status: WaitingContractStatus,
    val withdrawalPeriod: String?
)
