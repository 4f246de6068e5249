/*
 * Builds the push messaging client from an API key and resource ids, handing back a BatchManager
 * that callers see only through its BatchSetup start method.
 */
package fr.lorveto.batch

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes

/**
 * Provides client for implemented library.
 */
class BatchClientFactory {
  fun createClient(
      batchApiKey: String,
      @ColorRes colorAccent: Int,
      @DrawableRes applicationIcon: Int,
      @FontRes regularFont: Int,
      @FontRes boldFont: Int
  ): BatchSetup {
    return BatchManager(batchApiKey, colorAccent, applicationIcon, regularFont, boldFont)
  }
}
