/*
 * Throwable subclass that extends Throwable directly, carries no message, and is not an Exception.
 */
package fr.lorveto.card.repository

open class RepositoryThrowable : Throwable()
