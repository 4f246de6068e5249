/*
 * Keeps the generic type List<ContestationReason> at runtime so Jackson can read a bare JSON array
 * into typed reasons.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import com.fasterxml.jackson.core.type.TypeReference
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse.Success.ContestationReason

class ContestationReasonListType :
    TypeReference<List<ContestationReason>>()
