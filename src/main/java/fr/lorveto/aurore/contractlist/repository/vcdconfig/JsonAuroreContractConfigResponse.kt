package fr.lorveto.aurore.contractlist.repository.vcdconfig

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * DTO for the response of aurore contract config service
 *
 * @property data [Data] The data part of the JSON response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAuroreContractConfigResponse(

    /**
     * The data part of the JSON response
     */
    @JsonProperty("data")
    val data: Data
) {

    /**
     * DTO for the content of the data part of the contract config service
     *
     * @property assurances List<Assurance> List of the contract configurations
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Data(

        /**
         * List of the contract configurations
         */
        @JsonProperty("Assurances")
        val assurances: List<Assurance>
    )

    /**
     * DTO for the configuration of a single contract
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class Assurance(

        /**
         * The rpsCode of the contract
         */
        @JsonProperty("rps_Code")
        val rpsCode: String,

        /**
         * The label of the contract
         */
        @JsonProperty("libelle")
        val label: String,

        /**
         * Flag indicating if the contract detail should be shown for this contract
         */
        @JsonProperty("detail_contract")
        val shouldShowContractDetail: Boolean,

        /**
         * Flag indicating if the web view should be shown for this contract
         */
        @JsonProperty("webview_CARDIF")
        val shouldShowWebView: Boolean
    )
}
