/*
 * Only holds a publicly readable GeographicalPilotView; it defines no behavior.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot

class GeographicalPilotPresenter(
    val view: GeographicalPilotView,
)
