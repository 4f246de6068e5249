package fr.lorveto.designsystem.components.supportingtext

/**
 * @description  Supporting Text variant
 * @property DEFAULT Default variant
 * @property SUCCESS Success variant
 * @property WARNING Warning variant
 * @property ERROR Error variant
 * @see SupportingTextComponent
 */
enum class SupportingTextVariant {
        /**
         * Entries are chosen by name in the component's public functions, so reordering them does
         * not change any output.
         */
        DEFAULT,
        SUCCESS,
        WARNING,
        ERROR;
}
