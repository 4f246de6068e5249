package com.melretix.cci.mobile.module.mdservice.transform

import java.util.Date
import java.util.TimeZone

/**
 * Default formatting uses the device's current time zone.
 */
interface DateFormatter{
  /**
   * Transpose a [Date] to a [String] according to given (or default) timezone.
   *
   * @param[timezone] time zone to apply in formatting.
   */
  fun format(date : Date, timezone : TimeZone = TimeZone.getDefault()) : String
}
