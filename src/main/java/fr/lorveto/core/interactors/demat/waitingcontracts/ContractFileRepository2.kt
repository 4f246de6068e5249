/*
 * Fetches a contract's file reference by id, and deletes that file by id.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference

interface ContractFileRepository2 {

    fun getContractFile(id : String): FileReference

    fun deleteFile(id : String)
}
