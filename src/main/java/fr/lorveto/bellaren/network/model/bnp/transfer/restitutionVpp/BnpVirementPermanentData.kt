/*
 * Maps one permanent transfer object from a JSON payload onto an immutable data class through
 * Jackson annotations. Each property is bound by its explicit JSON key, so Kotlin names may
 * differ, as periodeCode reads "codePeriodicite". Dates, amounts and the supprimable and
 * modifiable flags stay raw strings; only typeVPP and issueThaler are integers.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.restitutionVpp

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys beyond those listed are ignored instead of failing the parse; properties typed without ?
 * are declared non-null, while the nullable ones may be absent or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BnpVirementPermanentData(

  @JsonProperty("idVirement")
  val idVirement: String,

  @JsonProperty("prochainEcheance")
  val prochainEcheance: String,

  @JsonProperty("montant")
  val montant: String,

  @JsonProperty("motif")
  val motif: String?,

  @JsonProperty("codePeriodicite")
  val periodeCode: String,

  @JsonProperty("periode")
  val periode: String,

  @JsonProperty("libelle")
  val libelle: String,

  @JsonProperty("numero")
  val numero: String,

  @JsonProperty("libelleCompteReceveur")
  val libelleCompteReceveur: String?,

  @JsonProperty("numeroCompteReceveur")
  val numeroCompteReceveur: String,

  @JsonProperty("derniereEcheance")
  val derniereEcheance: String,

  @JsonProperty("supprimable")
  val supprimable: String,

  @JsonProperty("modifiable")
  val modifiable: String,

  @JsonProperty("referenceBancaire")
  val referenceBancaire: String?,

  @JsonProperty("ibanCrypteDebiteur")
  val ibanCrypteDebiteur: String,

  @JsonProperty("ibanCrypte")
  val ibanCrypte: String,

  @JsonProperty("typeVPP")
  val typeVPP: Int,

  @JsonProperty("issueThaler")
  val issueThaler: Int,

  @JsonProperty("familleCompteAcrediter")
  val familleCompteAcrediter: String?,

  @JsonProperty("typeCompteReceveur")
  val typeCompteReceveur: String?,

  @JsonProperty("messageEcheanceBloquee")
  val messageEcheanceBloquee: String?,

  @JsonProperty("derniereEcheanceBloque")
  val derniereEcheanceBloque: String?
)
