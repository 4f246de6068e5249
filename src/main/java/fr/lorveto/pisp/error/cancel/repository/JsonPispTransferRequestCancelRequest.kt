/*
 * Jackson serializes this request body as a single cancellationReason field. @Keep protects it
 * from code shrinking.
 */
package fr.lorveto.pisp.error.cancel.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPispTransferRequestCancelRequest(@JsonProperty("cancellationReason") val cancellationReason:String)
