package fr.lorveto.android.common.fingerprint

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import fr.lorveto.profile.fingerprint.FingerprintWrapper

/**
 * The device's fingerprint reader as the analytics tracker reads it (AuthenticationGridComponent
 * builds one per caller from the application context).
 */
@Suppress("DEPRECATION")
class FingerprintChecker(private val context: Context) : FingerprintWrapper {

    override fun isHardwareDetected(): Boolean = FingerprintManagerCompat.from(context).isHardwareDetected

    override fun hasEnrolledFingerprints(): Boolean = FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
}
