/*
 * Shared presenter logic for the bank connection screen. onBankSelected sets the view to loading,
 * builds the bank header from hooks that subclasses supply, and then hands off to connectToBank.
 * Subclasses fill the login, password and optional complementary field models. publishFields then
 * sends them to the view as one credentials model. toFieldModel and getInputType turn an
 * ExternalBankField into such a field model.
 */
package fr.lorveto.aggregation.infrastructure.android.connection

import android.content.res.Resources
import android.text.InputType
import fr.lorveto.aggregation.AggregationIconIds
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.ExternalBankField
import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationAddBnpGroupBankDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.AggregationBankCredentialsDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.displaymodel.FieldDisplayModel

abstract class BaseConnectionPresenter(

        val view: ConnectionView,
        val resources: Resources,
        val currentAppName: String,
        val errorPresenter: AggregationErrorMapper
) : ConnectionPresenter {

    /**
     * Both lateinit fields must be assigned before publishFields runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginFieldViewModel: FieldDisplayModel
    lateinit var passwordFieldViewModel: FieldDisplayModel
    var complementaryField: FieldDisplayModel? = null

    override fun onBankSelected(id: String) {
        view.setLoading(true)
        view.showBank(AggregationAddBnpGroupBankDisplayModel(getBankLabel(id), getBankIconResId(id), getBankSubtitle(id), getRedirectMessage()))
        connectToBank(id)
        view.setLoading(false)
    }

    fun getBankIconResId(id: String): Int {
        // The two internal bank ids each get their own icon; every other id falls back to
        // firstIconId.
        return when (id) {
            "BNP" -> AggregationIconIds.fourthIconId
            "HB" -> AggregationIconIds.thirdIconId
            else -> AggregationIconIds.firstIconId
        }
    }

    fun publishFields() {
        view.showConnectionForm(AggregationBankCredentialsDisplayModel(loginFieldViewModel, passwordFieldViewModel, complementaryField, hasComplementaryFields()))
    }

    fun toFieldModel(field: ExternalBankField): FieldDisplayModel.ExternalAccountDisplayModel {
        // Only date fields get a hint string; all others pass null.
        return FieldDisplayModel.ExternalAccountDisplayModel(getInputType(field.onlyNumbers), field.label, field.key, if (field.isDate) resources.getString(AggregationStrings.dateFieldHint) else null)
    }

    abstract fun getBankLabel(id: String): String

    abstract fun getRedirectMessage(): String

    fun getInputType(onlyNumber: Boolean): Int {
        // Digits-only fields get a number keyboard. Others get text input with suggestions turned
        // off, the flag OR-ed onto the text class.
        return if (onlyNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    abstract fun hasComplementaryFields(): Boolean

    abstract fun getBankSubtitle(id: String): String

    abstract fun connectToBank(bankId: String)

}
