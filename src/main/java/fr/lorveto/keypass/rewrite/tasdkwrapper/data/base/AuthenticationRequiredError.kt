/*
 * Represents the authentication-required SdkError as an immutable value identified by its code,
 * label and serviceName. The constructor passes these to SdkError and also keeps them in the
 * overriding properties that equals, hashCode and toString read.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.base

public class AuthenticationRequiredError : SdkError {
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
        // A null argument, or any other SdkError subclass, fails this check. Errors of different
        // kinds therefore never compare equal, even when their three strings are identical.
        if (other !is AuthenticationRequiredError) {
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
        return true
    }

    override fun hashCode(): Int {
        return (code.hashCode() * 31 + label.hashCode()) * 31 + serviceName.hashCode()
    }

    override fun toString(): String {
        return "TAAuthenticationRequiredError(code=$code, label=$label, serviceName=$serviceName)"
    }
}
