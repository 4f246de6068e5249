package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository

/**
 * Class to hold a mutable value, manipulated as a [String]
 *
 * @property value the held value
 */
class ValueSetter {
    /**
     * Starts null, so readers must handle the unset case.
     */
    var value: String? = null
}
