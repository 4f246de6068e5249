package fr.lorveto.shared.featureflipper

/**
 * This exception can be used to indicate that a [FeatureFlag] is not enabled.
 */
class FeatureDisabledException : Exception() {

}
