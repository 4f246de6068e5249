/*
 * Immutable FAQ entry: the question label, its answer text and a tracking code.
 */
package fr.lorveto.costumerjourneymecontent.faq.domain

data class Question(val label: String, val answer: String, val trackingCode: String)
