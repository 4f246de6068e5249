package fr.lorveto.android.common.contracts

import fr.lorveto.android.common.contracts.UriContract.ContractAction
import fr.lorveto.android.common.contracts.UriContract.ContractAttachmentType

/**
 * this contract will open an external file picker
 */
class GetContentContract(contractAttachmentType: ContractAttachmentType) : UriContract(
    contractAction = ContractAction.GetContentAction.instance,
    contractAttachmentType = contractAttachmentType
)
