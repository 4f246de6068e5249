/*
 * Represents the method-used SdkError as a value object. Its three constructor strings reach
 * SdkError and this class's overriding properties alike, and they alone decide equality, hash and
 * printed form.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

public class MethodUsedError : SdkError {
    public override val code: String

    public override val label: String

    public override val serviceName: String

    public constructor(code: String, label: String, serviceName: String) : super(code, label, serviceName) {
        this.code = code
        this.label = label
        this.serviceName = serviceName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MethodUsedError) {
            return false
        }
        val that = other
        // Fields are checked in the order code, label, serviceName, and the method returns at the
        // first mismatch. String comparison is by content, not by reference.
        if (code != that.code) {
            return false
        }
        if (label != that.label) {
            return false
        }
        if (serviceName != that.serviceName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (code.hashCode() * 31 + label.hashCode()) * 31 + serviceName.hashCode()
    }

    override fun toString(): String {
        return "TAMethodUsedError(code=$code, label=$label, serviceName=$serviceName)"
    }
}
