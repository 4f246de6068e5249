/*
 * Wraps the FeatureFlippingView through which routing results are displayed.
 */
package fr.lorveto.beneficiaries.featureflipping

import fr.lorveto.beneficiaries.featureflipping.infrastructure.FeatureFlippingView

class FeatureFlippingScreen(val view: FeatureFlippingView)
