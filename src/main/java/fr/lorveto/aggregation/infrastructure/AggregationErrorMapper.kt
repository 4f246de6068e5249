/*
 * Turns network exceptions from the aggregation flow into ErrorDisplayModel messages. The texts
 * come from the injected Resources, not from the Context passed to ErrorMapper.
 */
package fr.lorveto.aggregation.infrastructure

import android.content.Context
import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.repository.exception.budgetInsight.ActionNeededException
import fr.lorveto.core.repository.exception.budgetInsight.PasswordException
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException

class AggregationErrorMapper(context: Context, val resources: Resources) : ErrorMapper(context) {

    fun mapError(exception: BnpNetworkException): ErrorDisplayModel {
        // PasswordException gets a fixed credentials message. ActionNeededException keeps its own
        // message and falls back to a default only when that message is null. Every other subtype
        // gets the generic text.
        return when (exception) {
            is PasswordException -> ErrorDisplayModel(resources.getString(StringResources.aggreg_error_credentials))
            is ActionNeededException -> ErrorDisplayModel(exception.message ?: resources.getString(StringResources.aggreg_error_action_needed_default))
            else -> ErrorDisplayModel(resources.getString(StringResources.aggreg_error_default))
        }
    }
}
