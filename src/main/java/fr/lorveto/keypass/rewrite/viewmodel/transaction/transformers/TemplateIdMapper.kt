/*
 * Declares a contract that maps a nullable template string to an Int id.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

interface TemplateIdMapper {
    fun templateResId(template: String?): Int
}
