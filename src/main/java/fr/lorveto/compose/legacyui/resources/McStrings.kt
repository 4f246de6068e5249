/*
 * Resource ids read from R under camelCase or ID_ names. Only ids are held here: callers resolve
 * the text.
 */
package fr.lorveto.compose.legacyui.resources

/**
 * String resource ids of the legacy screens and fields.
 */
object McStrings {
    val populateYourActivationCode: Int = R.string.mc_populate_your_activation_code
    val otpFieldText: Int = R.string.mc_otp_field_text
    /**
     * The expanded and collapsed descriptions are a pair for the two states of an expand icon.
     */
    val expandedIconDescription: Int = R.string.mc_expanded_icon_description
    val collapsedIconDescription: Int = R.string.mc_collapsed_icon_description
    val defaultLinkText: Int = R.string.mc_default_link_text
    /**
     * Four key pass step texts, numbered one to four. A caller shows them by step number.
     */
    val ID_KEYPASS_STEP1: Int = R.string.mc_keypass_step1
    val ID_KEYPASS_STEP2: Int = R.string.mc_keypass_step2
    val ID_KEYPASS_STEP3: Int = R.string.mc_keypass_step3
    val ID_KEYPASS_STEP4: Int = R.string.mc_keypass_step4
    val ID_IDENTITY_CANCEL: Int = R.string.mc_identity_cancel
    val waitingText: Int = R.string.mc_waiting_text
}
