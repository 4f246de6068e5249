/*
 * The kinds a tip detail media item can be: video or image.
 */
package fr.lorveto.tipsection.detail.domain

enum class TipDetailMediaType {
    VIDEO,
    IMAGE
}
