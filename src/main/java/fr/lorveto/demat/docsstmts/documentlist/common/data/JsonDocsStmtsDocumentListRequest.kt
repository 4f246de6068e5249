/*
 * Request body for the document list: a start and an end date, both written and read through the
 * shared slash-date serializer and deserializer. Unknown properties are ignored when reading, and
 * @Keep keeps the class and its members from being stripped, since Jackson reaches them by
 * reflection.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import fr.lorveto.shared.network.serializers.JsonSlashLocalDateDeserializer
import fr.lorveto.shared.network.serializers.JsonSlashLocalDateSerializer
import org.threeten.bp.LocalDate

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonDocsStmtsDocumentListRequest(
    @JsonDeserialize(using = JsonSlashLocalDateDeserializer::class)
    @JsonSerialize(using = JsonSlashLocalDateSerializer::class)
    val dateDebut: LocalDate,
    @JsonDeserialize(using = JsonSlashLocalDateDeserializer::class)
    @JsonSerialize(using = JsonSlashLocalDateSerializer::class)
    val dateFin: LocalDate
)
