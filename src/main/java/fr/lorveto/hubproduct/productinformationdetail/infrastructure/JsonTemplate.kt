/*
 * Jackson model gathering the header bar, body and next-step action of the template; the action
 * type comes from the nextstep package. Unknown keys are ignored.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.hubproduct.nextstep.infrastructure.JsonNextStepAction

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTemplate(
        @JsonProperty("headerBar")  val headerBar: JsonHeaderBar,
        @JsonProperty("body")       val body: JsonBody,
        @JsonProperty("action")     val action: JsonNextStepAction
)
