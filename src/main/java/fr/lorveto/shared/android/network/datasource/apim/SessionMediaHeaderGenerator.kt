package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class SessionMediaHeaderGenerator(
    private val isTablet: Boolean,
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) : MediaHeaderGenerator(isTablet, applicationName) {

    /**
     * A MESCOMPTES app whose segment is BPF gets its own codes; every other case
     * falls back to the base mapping.
     */
    override fun getAppCode() =
        if (applicationName == ApplicationName.MESCOMPTES && sessionRepository.segment.isBpf())
            if (isTablet) "089" else "079"
        else super.getAppCode()
}
