/*
 * Holds one fetched banner content with its execution rule, action and content UUIDs and its
 * parameters. It is compared by value, and CelebrusManager stores it per interaction-point list
 * and passes its UUIDs to click and form-submit records.
 */
package fr.lorveto.celebrus

class WrappedContentAction(
    val executionRuleUUID: String?,
    val executionActionUUID: String?,
    val executionContentUUID: String?,
    val contentParameters: String?,
    val content: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check keeps an instance of a subclass from comparing equal.
        if (javaClass != other?.javaClass) return false

        other as WrappedContentAction

        if (executionRuleUUID != other.executionRuleUUID) return false
        if (executionActionUUID != other.executionActionUUID) return false
        if (executionContentUUID != other.executionContentUUID) return false
        if (contentParameters != other.contentParameters) return false
        if (content != other.content) return false

        return true
    }

    // contentParameters is left out of the hash
    override fun hashCode(): Int {
        // Hashing only a subset of the fields that equals checks still gives equal objects equal
        // hashes. With every hashed field null the hash is 0.
        var result = executionRuleUUID?.hashCode() ?: 0
        result = 31 * result + (executionActionUUID?.hashCode() ?: 0)
        result = 31 * result + (executionContentUUID?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WrappedContentAction(executionRuleUUID=$executionRuleUUID, executionActionUUID=$executionActionUUID, " +
            "executionContentUUID=$executionContentUUID, contentParameters=$contentParameters, content=$content)"
}
