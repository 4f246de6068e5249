package fr.lorveto.core.entity.widget

/**
 * Marker interface to indicate that a class is a widget
 */
interface Widget
