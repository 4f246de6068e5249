package fr.lorveto.shared.error

/**
 * Generic error model to bo displayed by and UI component.
 *
 * @param code business rule exceptions return a code as String that serves as a starting point
 * to display a more business specific error.
 * @param title usually the title is sent by the server.
 * @param message message not related to a business rule exception. Most of the time, the message
 * is set to be displayed when a title is also displayed.
 * @param errorCas optional error case, shown only when present.
 */
class ErrorDisplayModel(
    val code: String,
    val title: String,
    val message: String,
    val errorCas: String?
) {
    /**
     * Message-only error: code and title become empty strings and errorCas stays null.
     */
    constructor(message: String) : this("", "", message, null)

    /**
     * Same as the primary constructor with errorCas left null.
     */
    constructor(code: String, title: String, message: String) : this(code, title, message, null) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ErrorDisplayModel

        if (code != other.code) return false
        if (title != other.title) return false
        if (errorCas != other.errorCas) return false
        return message == other.message
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        // A null errorCas adds 0, matching equals, which treats two null cases as equal.
        result = 31 * result + (errorCas?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // errorCas appears in the text only when it is not null.
        return "ErrorViewModel{" +
            "code='" + code + '\'' +
            ", title='" + title + '\'' +
            ", message='" + message + '\'' +
            (if (errorCas != null) ", errorCas='$errorCas'" else "") +
            '}'
    }

}
