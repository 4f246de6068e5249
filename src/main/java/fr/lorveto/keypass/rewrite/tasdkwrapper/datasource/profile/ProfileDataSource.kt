package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

/** Interacts with the Profile side of the trust SDK */
interface ProfileDataSource {

    /**
     * Retrieves descriptive information (see [SdkTerminalInformation]) and additional business
     * codes for a profile.
     */
    fun retrieveSseInfo(retrieveParams: List<SdkDataRequest>): SdkCommonResponse

    /** Modify descriptive information and additional business codes. */
    fun updateSseInfo(updateParams: List<SdkDataRequest>): SdkCommonResponse

    /** Returns the profiles. */
    fun getProfiles(): SdkCommonResponse
}
