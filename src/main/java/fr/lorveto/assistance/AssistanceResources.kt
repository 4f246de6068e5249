/*
 * Gathers the assistance channels' string and drawable resource ids into two objects, so the
 * mappers name them here and not through R. Each value copies an R id, so removing or renaming a
 * resource breaks the build at this file rather than at run time.
 */
package fr.lorveto.assistance

import net.norvemex.mescomptes.R

/**
 * The string resources of the assistance channels, by the names their mappers use.
 */
object AssistanceResources {
    val appointmentTitle = R.string.assistance_appointment_title
    val callTitle = R.string.assistance_call_title
    val chatTitle = R.string.assistance_chat_title
    val deafTitle = R.string.assistance_deaf_title
    val emailTitle = R.string.assistance_email_title
    val telmiTitle = R.string.assistance_telmi_title
    /**
     * The deaf channel has its own opened text, deafOpenedText, next to this one.
     */
    val openedText = R.string.assistance_opened_text
    val deafOpenedText = R.string.assistance_deaf_opened_text
    val emailDefaultText = R.string.assistance_email_default_text
    val closedOpeningHourText = R.string.assistance_closed_opening_hour_text
    val exceptionalOpeningHourText = R.string.assistance_exceptional_opening_hour_text
    /**
     * Five phone labels in all: primary, secondary and tertiary, plus the two extra ones below.
     */
    val primaryPhoneLabel = R.string.assistance_primary_phone_label
    val secondaryPhoneLabel = R.string.assistance_secondary_phone_label
    val tertiaryPhoneLabel = R.string.assistance_tertiary_phone_label
    val leadingExtraPhoneLabel = R.string.assistance_leading_extra_phone_label
    val middleExtraPhoneLabel = R.string.assistance_middle_extra_phone_label
}

/**
 * The icons of the assistance channels.
 */
object IconRes {
    /**
     * One icon per title above, matched by name: appointment, call, chat, deaf, email and telmi.
     */
    val appointment = R.drawable.assistance_ic_appointment
    val call = R.drawable.assistance_ic_call
    val chat = R.drawable.assistance_ic_chat
    val deaf = R.drawable.assistance_ic_deaf
    val email = R.drawable.assistance_ic_email
    val telmi = R.drawable.assistance_ic_telmi
}
