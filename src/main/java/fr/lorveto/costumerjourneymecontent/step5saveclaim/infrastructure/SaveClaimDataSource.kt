package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.shared.android.network.datasource.AbstractDataSource

/**
 * Mock DataSource de l'enregistrement d'une réclamation
 */
class SaveClaimDataSource : AbstractDataSource<JsonSaveClaimRequest, Unit>() {

    /**
     * Accepts the request and sends nothing, so saving always succeeds without a network call.
     */
    override fun execute(param: JsonSaveClaimRequest) {
        // Rien n'est envoyé
    }
}
