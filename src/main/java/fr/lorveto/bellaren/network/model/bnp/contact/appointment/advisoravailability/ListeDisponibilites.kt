/*
 * Models one day of advisor availability, mapped from JSON by Jackson. It carries a count of
 * advisors and a count of other advisors, plus four nullable slot lists split into morning and
 * afternoon for each group. The date goes through the shared slash-date deserializer and
 * serializer pair, so reading and writing use the same text form.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

import fr.lorveto.shared.network.serializers.JsonSlashDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer

import java.util.Date

/**
 * Each of the four slot lists can be null on its own, so a day may carry counts with no slots in
 * one half; unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ListeDisponibilites(
    @JsonProperty("nombreConseillers") val nombreConseillers: Int,
    @JsonProperty("nombreAutresConseillers") val nombreAutresConseillers: Int,
    @JsonProperty("conseillersMatin") val conseillersMatin: List<AdvisorTimeSlot>?,
    @JsonProperty("date")
    @JsonDeserialize(using = JsonSlashDateDeserializer::class)
    @JsonSerialize(using = JsonSlashDateSerializer::class)
    val date: Date,
    @JsonProperty("conseillersApresMidi") val conseillersApresMidi: List<AdvisorTimeSlot>?,
    @JsonProperty("autresConseillersMatin") val autresConseillersMatin: List<AdvisorTimeSlot>?,
    @JsonProperty("autresConseillersApresMidi") val autresConseillersApresMidi: List<AdvisorTimeSlot>?
)
