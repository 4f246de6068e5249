/*
 * Models an integrity SdkError that holds an optional list of triggered detector names besides
 * code, label and serviceName. All four values drive equality, hashing and the text form, so two
 * errors with the same strings but different detector lists are distinct.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

public class IntegrityError : SdkError {
    public override val code: String

    public override val label: String

    public override val serviceName: String

    public val sdkTriggeredDetectorList: List<String>?

    public constructor(
        code: String,
        label: String,
        serviceName: String,
        sdkTriggeredDetectorList: List<String>?,
    ) : super(code, label, serviceName) {
        this.code = code
        this.label = label
        this.serviceName = serviceName
        this.sdkTriggeredDetectorList = sdkTriggeredDetectorList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntegrityError) {
            return false
        }
        val that = other
        if (code != that.code) {
            return false
        }
        if (label != that.label) {
            return false
        }
        if (serviceName != that.serviceName) {
            return false
        }
        // Uses List equality: null matches only null, and non-null lists match only when they hold
        // equal elements in the same order.
        if (sdkTriggeredDetectorList != that.sdkTriggeredDetectorList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val fieldsHash = (code.hashCode() * 31 + label.hashCode()) * 31 + serviceName.hashCode()
        val detectors = sdkTriggeredDetectorList
        // A null list adds 0, while an empty list adds its List hash of 1, so null and empty hash
        // differently.
        return fieldsHash * 31 + (detectors?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TAIntegrityError(code=$code, label=$label, serviceName=$serviceName, sdkTriggeredDetectorList=$sdkTriggeredDetectorList)"
    }
}
