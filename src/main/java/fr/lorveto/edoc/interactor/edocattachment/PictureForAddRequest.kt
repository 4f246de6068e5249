/*
 * Holds the picture Uri with the collect and type ids that AddPictureInteractor uses when adding a
 * picture.
 */
package fr.lorveto.edoc.interactor.edocattachment

import android.net.Uri

data class PictureForAddRequest(
        val uriFile: Uri,
        val idCollect: String,
        val idType: String)
