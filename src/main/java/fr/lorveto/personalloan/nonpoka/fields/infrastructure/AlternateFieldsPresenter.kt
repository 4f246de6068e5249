/*
 * Supplies the alternate titles, placeholders and info texts for the field slots that
 * BaseFieldsPresenter turns into view models. Each override maps a zero-based position to one of
 * four resource ids and resolves it through the inherited Resources.
 */
package fr.lorveto.personalloan.nonpoka.fields.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.shared.android.formatter.CurrencyFormatter

class AlternateFieldsPresenter(
    view: FieldsView,
    resources: Resources,
    currencyFormatter: CurrencyFormatter
) : BaseFieldsPresenter(view, resources, currencyFormatter) {
    /**
     * Positions 0 to 3 match the at most four fields that presentFields displays; any other
     * position throws IllegalStateException before Resources is read.
     */
    override fun getFieldTitle(fieldPosition: Int): String =
        resources.getString(
            when (fieldPosition) {
                0 -> AppResourceIds.alternate_field_title_0
                1 -> AppResourceIds.alternate_field_title_1
                2 -> AppResourceIds.alternate_field_title_2
                3 -> AppResourceIds.alternate_field_title_3
                else -> throw IllegalStateException()
            }
        )

    /**
     * Same position-to-resource mapping as the title, using the alternate placeholder strings.
     */
    override fun getFieldPlaceholder(fieldPosition: Int): String =
        resources.getString(
            when (fieldPosition) {
                0 -> AppResourceIds.alternate_field_placeholder_0
                1 -> AppResourceIds.alternate_field_placeholder_1
                2 -> AppResourceIds.alternate_field_placeholder_2
                3 -> AppResourceIds.alternate_field_placeholder_3
                else -> throw IllegalStateException()
            }
        )

    /**
     * Same mapping again for the info text; position 3, for example, resolves
     * alternate_field_info_3.
     */
    override fun getFieldInfo(fieldPosition: Int): String =
        resources.getString(
            when (fieldPosition) {
                0 -> AppResourceIds.alternate_field_info_0
                1 -> AppResourceIds.alternate_field_info_1
                2 -> AppResourceIds.alternate_field_info_2
                3 -> AppResourceIds.alternate_field_info_3
                else -> throw IllegalStateException()
            }
        )
}
