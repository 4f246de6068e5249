/*
 * Declares five enrolment operations, each run synchronously and returning an SdkCommonResponse,
 * so one implementation can be swapped for another without changing callers.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest

interface EnrolmentDataSource {
    fun activate(): SdkCommonResponse
    fun getStatusActivation(): SdkCommonResponse
    fun pushActivationData(activationData: List<SdkDataRequest>): SdkCommonResponse
    fun initActivation(): SdkCommonResponse
    fun deactivate(): SdkCommonResponse
}
