/*
 * Declares a singleton object that holds no members.
 */
package fr.lorveto.assistance.detail.infrastructure

object AssistanceDefaults
