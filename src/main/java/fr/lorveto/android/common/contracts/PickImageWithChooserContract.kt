/*
 * Opens a chooser, titled by the caller, for apps that can pick an image from the shared external
 * image collection.
 */
package fr.lorveto.android.common.contracts

import android.provider.MediaStore
import fr.lorveto.android.common.contracts.UriContract.ContractAttachmentType

class PickImageWithChooserContract(intentChooserTitle: String) : UriContract(
    contractAction = UriContract.ContractAction.PickWithChooser(
        title = intentChooserTitle,
        actionLocation = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    ),
    contractAttachmentType = ContractAttachmentType.ImageType.instance
)
