package fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure

import java.util.TimeZone

class DefaultTimeZoneName {
  /**
   * Non-daylight short name of the device default zone; the mapper reads its signed hours
   * (e.g. "+01") by position.
   */
  fun getShortDisplayName(): String =
    TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
}
