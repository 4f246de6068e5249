/*
 * Contract that applies an instant-transfer configuration and returns an Int, or throws
 * ServiceException.
 */
package fr.lorveto.transfer.shared.settingstransfer

import fr.lorveto.shared.network.exception.ServiceException

interface InstantTransferConfigurator {
	@Throws(ServiceException::class)
	fun configureInstantTransfer(adhesionRMCTInstantTransferConfiguration: AdhesionRMCTInstantTransferConfiguration): Int
}
