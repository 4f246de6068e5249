package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing a Json enterprise in a Bfm initialization request.
 */
@Keep
data class BfmInitialisationEnterprise(@JsonProperty("idkpi") val idkpi: String)
