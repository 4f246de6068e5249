package fr.lorveto.designsystem.components.status

/**
 * Represents a variant for the [Status] composable.
 * You can adjust the colors and icons of the [Status] composable accordingly
 */
enum class StatusVariant {

    DEFAULT,
    ALTERNATIVE,
    REVERSED;

    /**
     * allVariants returns a fresh array each call and is kept by hand; a new entry must be added
     * here too.
     */
    companion object {

        /**
         * Method that returns all [StatusVariant]
         *
         * @return All [StatusVariant]
         */
        fun allVariants() = arrayOf(
            DEFAULT,
            ALTERNATIVE,
            REVERSED,
        )
    }
}
