package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDateTime

/*
 * Wrapper contenant les informations utiles d'un rendez-vous déjà pris
 */
data class Appointment(
    val id: String,
    val advisor: AdvisorComplete,
    val daysBetweenAppointmentAndNow: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val branch: Branch,
    val title: String,
    val subject: String,
    val phone: String
)
