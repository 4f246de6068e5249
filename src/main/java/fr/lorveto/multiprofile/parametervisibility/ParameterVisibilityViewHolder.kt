/*
 * Wraps a single visibility view in a publicly readable property.
 */
package fr.lorveto.multiprofile.parametervisibility

class ParameterVisibilityViewHolder(val view: ParameterVisibilityView)
