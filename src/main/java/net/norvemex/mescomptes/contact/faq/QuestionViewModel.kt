/*
 * Question label, answer and tracking code that FaqActivity renders as HTML and tracks on click.
 */
package net.norvemex.mescomptes.contact.faq

data class QuestionViewModel(
    val label: String,
    val answer: String,
    val trackingCode: String
)
