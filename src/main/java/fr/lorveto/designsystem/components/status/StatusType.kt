package fr.lorveto.designsystem.components.status

/**
 * Represents a type for the [Status] composable.
 * You can adjust the colors and icons of the [Status] composable accordingly
 */
enum class StatusType {

    ERROR,
    WARNING,
    SUCCESS,
    PENDING;

    /**
     * allTypes builds a new array on every call, so callers may modify it; it must be updated by
     * hand when an entry is added.
     */
    companion object {

        /**
         * Method that returns all [StatusType]
         *
         * @return All [StatusType]
         */
        fun allTypes() = arrayOf(
            ERROR,
            WARNING,
            SUCCESS,
            PENDING
        )
    }
}
