/*
 * Holds the settings for writing a message: character limit, recipient and theme lists with their
 * current picks, subject, attachment permission and file-size limit. toBuilder copies an instance
 * into a mutable Builder whose setters chain, and build makes a new immutable instance from it.
 */
package fr.lorveto.android.common.contact.viewmodel

import fr.lorveto.core.entity.contact.NamedRef

data class WriteMessageConfigViewModel(
    val maxChar: Int,
    val recipients: List<NamedRef>?,
    val currentRecipient: NamedRef?,
    val themes: List<NamedRef>?,
    val currentTheme: NamedRef?,
    val subject: String,
    val isPossibleToAddAttachment: Boolean,
    val maxFileWeight: String,
    val shouldHideThemes: Boolean,
) {

    /**
     * Copies all nine fields, so one field can be changed and the rest are kept when rebuilt.
     */
    fun toBuilder() = Builder(
        maxChar = maxChar,
        recipients = recipients,
        currentRecipient = currentRecipient,
        themes = themes,
        currentTheme = currentTheme,
        subject = subject,
        isPossibleToAddAttachment = isPossibleToAddAttachment,
        maxFileWeight = maxFileWeight,
        shouldHideThemes = shouldHideThemes
    )

    /**
     * Every field but shouldHideThemes starts null, so a Builder made directly needs maxChar,
     * subject, isPossibleToAddAttachment and maxFileWeight set before build.
     */
    data class Builder(
        private var maxChar: Int? = null,
        private var recipients: List<NamedRef>? = null,
        private var currentRecipient: NamedRef? = null,
        private var themes: List<NamedRef>? = null,
        private var currentTheme: NamedRef? = null,
        private var subject: String? = null,
        private var isPossibleToAddAttachment: Boolean? = null,
        private var maxFileWeight: String? = null,
        private var shouldHideThemes: Boolean = false,
    ) {

        // The !! on maxChar, subject, isPossibleToAddAttachment and maxFileWeight throws
        // NullPointerException for any that was never set; the lists and current picks may stay
        // null.
        fun build() = WriteMessageConfigViewModel(
            maxChar = maxChar!!,
            recipients = recipients,
            currentRecipient = currentRecipient,
            themes = themes,
            currentTheme = currentTheme,
            subject = subject!!,
            isPossibleToAddAttachment = isPossibleToAddAttachment!!,
            maxFileWeight = maxFileWeight!!,
            shouldHideThemes = shouldHideThemes
        )

        // Each setter changes this Builder and returns it through apply, allowing
        // toBuilder().setSubject(s).build().
        fun setCurrentRecipient(currentRecipient: NamedRef?) = apply { this.currentRecipient = currentRecipient }

        fun setCurrentTheme(currentTheme: NamedRef?) = apply { this.currentTheme = currentTheme }

        fun setPossibleToAddAttachment(isPossibleToAddAttachment: Boolean) = apply { this.isPossibleToAddAttachment = isPossibleToAddAttachment }

        fun setMaxChar(maxChar: Int) = apply { this.maxChar = maxChar }

        fun setMaxFileWeight(maxFileWeight: String) = apply { this.maxFileWeight = maxFileWeight }

        fun setRecipients(recipients: List<NamedRef>?) = apply { this.recipients = recipients }

        fun setShouldHideThemes(shouldHideThemes: Boolean) = apply { this.shouldHideThemes = shouldHideThemes }

        fun setSubject(subject: String) = apply { this.subject = subject }

        fun setThemes(themes: List<NamedRef>?) = apply { this.themes = themes }
    }
}
