package fr.lorveto.shared.android.network.datasource.lifeinsurance

import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class LifeInsuranceDataSource(
    private val isTablet: Boolean,
    private val applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) : MediaHeaderGenerator(isTablet, applicationName) {

    /**
     * The life-insurance app code applies only to MESCOMPTES sessions whose segment is BPF, and
     * every other case keeps the parent's code.
     */
    override fun getAppCode() = if (applicationName == ApplicationName.MESCOMPTES && sessionRepository.segment.isBpf()) {
        // Tablet and phone get different codes for the same segment.
        if (isTablet) "089" else "079"
    } else {
        super.getAppCode()
    }

    companion object
}
