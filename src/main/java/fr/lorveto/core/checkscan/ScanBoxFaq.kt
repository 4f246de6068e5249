package fr.lorveto.core.checkscan

/**
 * Represents a FAQ (Frequently Asked Question) entry.
 *
 * @property question The FAQ question text
 * @property answer The FAQ answer text
 */
data class ScanBoxFaq(
    val question: String,
    val answer: String
)
