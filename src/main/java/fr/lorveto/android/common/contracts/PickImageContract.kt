package fr.lorveto.android.common.contracts

import fr.lorveto.android.common.contracts.UriContract.ContractAction
import fr.lorveto.android.common.contracts.UriContract.ContractAttachmentType

/**
 * this contract will open the gallery to pick an image
 */
class PickImageContract : UriContract(
    contractAction = ContractAction.PickAction.instance,
    contractAttachmentType = ContractAttachmentType.ImageType.instance
)
