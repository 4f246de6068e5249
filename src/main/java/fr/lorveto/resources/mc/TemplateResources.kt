/*
 * Maps each template to its drawable as an Int holding the R.drawable id; callers pick the field
 * matching the template they show.
 */
package fr.lorveto.resources.mc

/**
 * Drawables shown for each template of a key pass transaction.
 */
object TemplateResources {
    /**
     * Each field's name equals its drawable's name after the keypass_template_ prefix, a rule to
     * keep when adding templates.
     */
    val default: Int = R.drawable.keypass_template_default
    val cash_in: Int = R.drawable.keypass_template_cash_in
    val front_cards_payment: Int = R.drawable.keypass_template_front_cards_payment
    val reset_cb_password: Int = R.drawable.keypass_template_reset_cb_password
    val cross_validation: Int = R.drawable.keypass_template_cross_validation
    val credit: Int = R.drawable.keypass_template_credit
    val contactless: Int = R.drawable.keypass_template_contactless
    val add_beneficiary: Int = R.drawable.keypass_template_add_beneficiary
    val payment_configuration: Int = R.drawable.keypass_template_payment_configuration
    val sdd_capping: Int = R.drawable.keypass_template_sdd_capping
}
