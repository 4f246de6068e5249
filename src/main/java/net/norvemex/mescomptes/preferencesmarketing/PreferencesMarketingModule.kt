/*
 * Builds the marketing preferences dependencies: the description mapper, the item color provider,
 * a dashboard name chosen from the session, and a fixed category code.
 */
package net.norvemex.mescomptes.preferencesmarketing

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DescriptionItemBuilder
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.StatusColorBuilder
import fr.lorveto.shared.session.SessionStore

class PreferencesMarketingModule {

    fun provideDescriptionMapper(): DescriptionItemBuilder {
        return DescriptionSectionMapper()
    }

    fun getDashboardName(sessionRepository: SessionStore): String {
        // Picks between two fixed dashboard names, depending only on whether biometrics are
        // enabled in the session.
        return if (sessionRepository.isBiometricEnabled) {
            "dashboard_sc_mb_pro_mobile"
        } else {
            "dashboard_sc_mb_part_mobile"
        }
    }

    fun getCategoryCode(): String = "01"


    fun provideItemColorProvider(): StatusColorBuilder {
        return ItemColorProvider()
    }

    companion object
}
