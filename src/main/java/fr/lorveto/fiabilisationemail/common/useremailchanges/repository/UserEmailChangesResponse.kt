/*
 * Model that UserEmailChangesDataSource parses from the update call; the repository reads its
 * codeRetour to choose Success or Failure.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

import fr.lorveto.shared.android.network.response.BaseResponse
import fr.lorveto.shared.android.network.response.DummyResponseData

/**
 * Response of the WS_CCLIENT_majDonnees service.
 */
internal class UserEmailChangesResponse : BaseResponse<DummyResponseData>() {
    override fun getServiceByDefault(): String = "WS_CCLIENT_majDonnees"
}
