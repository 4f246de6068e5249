/*
 * Converts external bank fields into display models for the field rows, choosing the keyboard and
 * hint for each field.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

import android.content.res.Resources
import android.text.InputType
import fr.lorveto.aggregation.AggregationStrings
import fr.lorveto.aggregation.entity.ExternalBankField
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel

class AdditionalParamsMapper {

   /**
    * Maps the external bank fields to display models
    */
   fun toDisplayModels(additionalFields: List<ExternalBankField>?, resources: Resources): List<AggregationAdditionalParamDisplayModel> =
         additionalFields?.map {
            // A null input list yields an empty list. Numeric fields get a number keyboard and
            // others get plain text with suggestions off. Only date fields get a hint, read from
            // resources; the others get null. The arguments are positional: input type, label,
            // key, regex, hint.
            AggregationAdditionalParamDisplayModel(
                  if(it.onlyNumbers) {
                     InputType.TYPE_CLASS_NUMBER
                  } else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                  it.label,
                  it.key,
                  it.regex,
                  if (it.isDate) resources.getString(AggregationStrings.dateHint) else null)
         } ?: listOf()
}
