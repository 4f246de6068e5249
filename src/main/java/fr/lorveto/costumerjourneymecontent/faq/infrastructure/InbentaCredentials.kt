/*
 * Holds an API key and secret, with data-class value equality and copy.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

data class InbentaCredentials(val apiKey: String, val secret: String)
