/*
 * Bundles one piece upload: the file with its URI, collect and type identifiers, content type and
 * iKpiPhysical.
 */
package fr.lorveto.edoc.domain

import android.net.Uri
import fr.lorveto.edoc.infrastructure.http.AttachmentType
import java.io.File

data class AddPieceRequest(
    val file: File,
    val uri: Uri,
    val idCollect: String,
    val idType: String,
    val contentType: AttachmentType,
    val iKpiPhysical: String
)
