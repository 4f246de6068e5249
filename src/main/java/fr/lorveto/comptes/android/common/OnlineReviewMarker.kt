/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package fr.lorveto.comptes.android.common

interface OnlineReviewMarker
