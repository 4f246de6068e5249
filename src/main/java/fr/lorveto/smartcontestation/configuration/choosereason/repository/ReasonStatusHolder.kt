/*
 * Holds one mutable contestation decision that starts at None; the status setter and setNewStatus
 * write the same backing field.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.smartcontestation.common.domain.ContestationDecision

class ReasonStatusHolder {
    private var _status: ContestationDecision = ContestationDecision.None
    var status: ContestationDecision
        get() = _status
        set(value) { _status = value }

    fun setNewStatus(status: ContestationDecision) {
        _status = status
    }
}
