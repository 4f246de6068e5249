package net.norvemex.mescomptes.fingerprint

/**
 * The fingerprint login component's binding names ([LoginModule] provides under them).
 */
interface FingerprintLoginComponent {
    companion object {
        const val LABEL_PRESENTER_EXECUTOR = "fingerprintLoginPresenterExecutor"
        const val LABEL_STRONG_AUTH_VIEW_DECORATOR = "fingerprintLoginStrongAuthViewDecorator"
        const val LABEL_FINGERPRINT_VIEW_DECORATOR = "fingerprintLoginViewDecorator"
    }
}
