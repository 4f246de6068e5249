/*
 * Reads and writes KeyPass rewrite data through a ModelStore of KeyPassDataModel, converting
 * between the domain RewriteData and the stored model with private extension functions. A
 * StoreException from either a read or a write is rethrown as a RepositoryException that wraps it.
 */
package fr.lorveto.keypass.rewrite.repository.profiledata

import fr.lorveto.bellaren.network.model.octo.sdk.KeyPassDataModel
import fr.lorveto.bellaren.network.repository.persistence.RepositoryException
import fr.lorveto.keypass.rewrite.domain.RewriteData
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteNetworkException
import fr.lorveto.shared.android.network.datasource.ModelStore
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository pour lire et enregistrer les données KeyPass
 */
class ProfileDataRepository(
        private val dataSource: ModelStore<KeyPassDataModel>
): KeypassRewriteDataStore {

    @Throws(BnpNetworkException::class)
    override fun save(data: RewriteData) {
        return try {
            dataSource.write(data.toDataModel())
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }
    }

    override val data: RewriteData
        @Throws(BnpNetworkException::class)
        get() = try {
            // A null read means nothing is stored, so it raises KeypassRewriteNetworkException,
            // which the StoreException catch below does not intercept.
            dataSource.read()?.toKeyPassData()
                    ?: throw KeypassRewriteNetworkException()
        } catch (e: ModelStore.StoreException) {
            throw RepositoryException(e)
        }

    /**
     * Enrolment counts as complete only when both the telematic id and the user name are set; the
     * token plays no part, so a stored token with a null user name gives isUserEnrolled false.
     */
    private fun KeyPassDataModel.isComplete(): Boolean {
        return telematicId != null && userName != null
    }

    private fun KeyPassDataModel.toKeyPassData() = RewriteData(
            gcmToken = token,
            idTelematic = telematicId,
            userName = userName,
            isUserEnrolled = isComplete()
    )

    /**
     * isUserEnrolled is not written to the store; it is recomputed by isComplete on every read.
     */
    private fun RewriteData.toDataModel() = KeyPassDataModel(
            gcmToken,
            idTelematic,
            userName
    )

    companion object
}
