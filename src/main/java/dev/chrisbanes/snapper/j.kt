/*
 * Declares j, an empty singleton object with no state or members.
 */
package dev.chrisbanes.snapper

object j
