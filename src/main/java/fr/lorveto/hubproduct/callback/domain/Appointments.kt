/*
 * An immutable record of one callback appointment in a confirmation. It holds the contact's id and
 * names, the input phone plus three phone fields, and the status with its list of attempts. It
 * also carries a numeric weight, the creation date as text, the real waiting time, optional
 * content and the campaign uuid.
 */
package fr.lorveto.hubproduct.callback.domain

data class Appointments(val idContact: String,
                       val firstname: String,
                       val lastname: String,
                       val phone1: String,
                       val inputPhone1: String,
                       val phone2: String,
                       val phone3: String,
                       val status: String,
                       val attemptsList: List<String>,
                       val weight: Int,
                       val creationDate: String,
                       val realWaitingTime: Int,
                       val optionalContent: OptionalContentConfirmation,
                       val campUuid: String
)
