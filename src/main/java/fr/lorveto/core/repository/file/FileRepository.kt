/*
 * Declares creation of a file named fileName inside dir from RawFile content, returning a
 * FileReference and signalling failure through BnpNetworkException.
 */
package fr.lorveto.core.repository.file

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.file.RawFile
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.File

interface FileRepository {
    @Throws(BnpNetworkException::class)
    fun createFile(
        dir: File,
        fileName: String,
        hexString: RawFile
    ): FileReference
}
