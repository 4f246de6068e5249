/*
 * Pairs an integer conversion coefficient with an integer carbon-to-euro value.
 */
package fr.lorveto.newcarbonfootprint.simulator.domain

data class CarbonContributionCoefficient(val coefficient: Int, val carbonToEuro: Int)
