/*
 * Describes the JSON body of a validation request as a sealed class with two Jackson-serialized
 * variants. Both variants carry the same eight overridden fields, and one adds four fields for a
 * recurring automatic deposit. Callers choose the variant, and Jackson ignores unknown properties
 * when reading one.
 */
package fr.lorveto.bellaren.helloplus.validate.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonSlashDateSerializer
import java.util.Date

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
sealed class JsonValidateRequestBody {
    /**
     * Abstract so that both variants expose these eight fields under the same JSON names.
     */
    abstract val pageType: String
    abstract val keyCompteVersementOuverture: String
    /**
     * Amounts are Strings, so their format is whatever the caller passes.
     */
    abstract val montantVersementOuverture: String
    abstract val indicAlimentationAutomatique: Boolean
    abstract val indicCheckbox1: Boolean
    abstract val indicCheckbox2: Boolean
    abstract val codeProduit: String
    abstract val codeOffre: String

    @Keep
    data class WithoutAutomaticTransfer(
        override val pageType: String,
        override val keyCompteVersementOuverture: String,
        override val montantVersementOuverture: String,
        override val indicAlimentationAutomatique: Boolean,
        override val indicCheckbox1: Boolean,
        override val indicCheckbox2: Boolean,
        override val codeProduit: String,
        override val codeOffre: String,
    ) : JsonValidateRequestBody()

    /**
     * Its date goes through JsonSlashDateSerializer rather than Jackson's default Date output.
     */
    @Keep
    data class WithAutomaticTransfer(
        override val pageType: String,
        override val keyCompteVersementOuverture: String,
        override val montantVersementOuverture: String,
        override val indicAlimentationAutomatique: Boolean,
        override val indicCheckbox1: Boolean,
        override val indicCheckbox2: Boolean,
        override val codeProduit: String,
        override val codeOffre: String,
        @JsonSerialize(using = JsonSlashDateSerializer::class) val dateVersementAutomatique: Date,
        val montantVersementAutomatique: String,
        val periodiciteVersementAutomatique: String,
        val keyCompteVersementAutomatique: String,
    ) : JsonValidateRequestBody()
}
