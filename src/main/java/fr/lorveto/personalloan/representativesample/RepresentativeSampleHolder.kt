/*
 * Holds a RepresentativeSampleView, exposed as a read-only property.
 */
package fr.lorveto.personalloan.representativesample

import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleView

public class RepresentativeSampleHolder(val view: RepresentativeSampleView)
