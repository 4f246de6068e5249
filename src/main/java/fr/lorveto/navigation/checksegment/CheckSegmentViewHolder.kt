/*
 * Wraps a single segment-check view in a publicly readable property.
 */
package fr.lorveto.navigation.checksegment

import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentView

class CheckSegmentViewHolder(val view: CheckSegmentView)
