/*
 * The whole product card: only the title is required, and every other section is nullable, so
 * callers must handle absent blocks.
 */
package fr.lorveto.hubproduct.card.domain

data class CardEntity(val title: String, val bodyHeader: BodyHeader?, val promoUrlImage: String?,
                      val highlighting: Highlighting?, val howTo: HowTo?,
                      val complementaryDocuments: ComplementaryDocuments?, val action: NextStepAction?,
                      val legalContent: LegalContent?)
