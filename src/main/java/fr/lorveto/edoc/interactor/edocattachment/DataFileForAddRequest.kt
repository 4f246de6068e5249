/*
 * Groups the source file Uri, the collect and type ids, and a directory path that
 * AddAttachmentInteractor uses when adding an attachment.
 */
package fr.lorveto.edoc.interactor.edocattachment

import android.net.Uri

data class DataFileForAddRequest(val uriFile: Uri,
                                 val idCollect: String,
                                 val idType: String,
                                 val newFileDirPath: String)
