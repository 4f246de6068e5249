/*
 * Field-less singleton; @Keep stops code shrinking from removing or renaming it.
 */
package net.norvemex.mescomptes.notifications.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
object JsonGetNewProfileNotificationRequest
