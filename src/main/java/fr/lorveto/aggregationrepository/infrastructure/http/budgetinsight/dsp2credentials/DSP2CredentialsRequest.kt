/*
 * Body fields plus the website key name, source and connection id that the data source uses to
 * shape the request.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import androidx.annotation.Keep

@Keep
data class DSP2CredentialsRequest(
    var idBank: Int,
    val login: String,
    val password: String,
    var website: String?,
    var websiteKey: String?,
    var source: String? = null,
    var connectionId: Int? = null,
)
