package fr.lorveto.core.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import java.io.File
import java.io.InputStream

interface FileRepository {

    /**
     * sauvegarde le contenu donné en paramètre dans un fichier
     *
     * @param stream contenu du fichier sous forme d'inputStream
     * @param identifier l'identifiant du fichier à sauvegarder
     */
    @Throws(BnpNetworkException::class)
    fun saveFile(stream: InputStream, identifier: String): File


    /**
     * @return le fichier recherché
     */
    fun findFile(identifier: String): File?

    fun delete(file: File)
}
