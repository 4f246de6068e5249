/*
 * Carries everything the dispute-creation call sends: the card, reason, facts summary, attachments
 * and operations, plus contact details. It also holds flags for the mail, push and SMS
 * notification channels and for whether the mail or phone number was modified. Each JSON name
 * matches its property, and @Keep keeps the class from being removed or renamed by code shrinking.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class SmartContestationCreateDisputeRequest (
    @param:JsonProperty("attachedFiles") val attachedFiles: List<SmartContestationCreateDisputeAttachment>,
    @param:JsonProperty("cardId") val cardId: String,
    @param:JsonProperty("cardLost") val cardLost: Boolean,
    @param:JsonProperty("factsSummary") val factsSummary: String,
    @param:JsonProperty("mail") val mail: String,
    @param:JsonProperty("notifMail") val notifMail: Boolean,
    @param:JsonProperty("notifPush") val notifPush: Boolean,
    @param:JsonProperty("notifSMS") val notifSMS: Boolean,
    @param:JsonProperty("operations") val operations: List<SmartContestationCreateDisputeOperation>,
    @param:JsonProperty("phoneNumber") val phoneNumber: String,
    @param:JsonProperty("reason") val reason: String,
    @param:JsonProperty("topMailModified") val topMailModified: Boolean,
    @param:JsonProperty("topPhoneNumberModified") val topPhoneNumberModified: Boolean
)
