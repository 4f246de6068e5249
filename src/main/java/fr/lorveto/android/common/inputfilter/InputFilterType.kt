/*
 * Lists allowed-character patterns for input filtering; each constant delegates CharSequence to
 * its pattern text, so it can stand in for its regex.
 */
package fr.lorveto.android.common.inputfilter

enum class InputFilterType(val regex: String) : CharSequence by regex {

    /**
     * Every pattern ends in *, so empty text matches each constant.
     */
    LETTERS_AND_NUMBERS("[0-9a-zA-Z ]*"),
    LETTERS_NUMBERS_AND_SPECIAL_CHARACTERS("[0-9a-zA-Z\\-,.:; ]*"),  // - : ; , . and space included
    EMAIL("[0-9a-zA-Z.@+\\-]*"),
    MASKED_EMAIL("[*0-9a-zA-Z.@+\\-*]*"),
    PHONE_NUMBER("[0-9 +\\-]*"),
    MASKED_PHONE_NUMBER("[*0-9 +\\-]*"),
    WITHOUT_SPECIAL_CHARACTERS("[^.;:,-/?\"‘=+<>|&`]*"); // . ; : , - / ? " ‘ = + < > | & `  excluded
}
