/*
 * Holds the nullable Papernest URL from a reply; unknown JSON properties are ignored, and @Keep
 * preserves the class through code shrinking.
 */
package fr.lorveto.roprepository.papernesturl

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import fr.lorveto.shared.android.network.response.BaseData

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPapernetUrlResponse(
        @field:JsonIgnoreProperties("urlPapernest")
        val urlPapernest: String?
) : BaseData()
