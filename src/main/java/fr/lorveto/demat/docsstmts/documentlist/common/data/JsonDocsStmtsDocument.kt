package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.shared.network.serializers.JsonSlashLocalDateDeserializer
import org.threeten.bp.LocalDate

/**
 * Json model for document list response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDocsStmtsDocument(
    /**
     * Document id
     */
    @JsonProperty("idDoc")
    val idDoc: String?,
    /**
     * Id of the related contract
     */
    @JsonProperty("idContrat")
    val idContrat: String?,
    /**
     * Document date
     */
    @JsonProperty("dateDoc")
    @JsonDeserialize(using = JsonSlashLocalDateDeserializer::class)
    val dateDoc: LocalDate?,
    /**
     * Document sub-family label
     */
    @JsonProperty("libelleSousFamille")
    val libelleSousFamille: String?,
    /**
     * Account label
     */
    @JsonProperty("libelleCompte")
    val libelleCompte: String?,
    /**
     * Anonymised account number
     */
    @JsonProperty("numeroCompteAnonymise")
    val numeroCompteAnonymise: String?,
    /**
     * Document universe
     */
    @JsonProperty("univers")
    val univers: String?,
    /**
     * Encrypted IBAN
     */
    @JsonProperty("ibanCrypte")
    val ibanCrypte: String?,
    /**
     * Account type
     */
    @JsonProperty("typeCompte")
    val accountType: String?,
    /**
     * Document type
     */
    @JsonProperty("typeDoc")
    val typeDoc: String,
    /**
     * Document family
     */
    @JsonProperty("famDoc")
    val familyDoc: String?,
    /**
     * Consultation status
     */
    @JsonProperty("consulted")
    val consulted: Boolean,
    /**
     * Document location id
     */
    @JsonProperty("idLocalisation")
    val idLocation: String?,
    /**
     * Document viewed status
     */
    @JsonProperty("viDocDocument")
    val viDoc: String,
    /**
     * Special BPF document flag
     */
    @JsonProperty("specialBpf")
    val isBpf: Boolean
)
