/*
 * Holds one check's display strings, status resource ids, its Bitmap image and the cmc7 string.
 */
package fr.lorveto.android.common.checkscan.deposit

import android.graphics.Bitmap

data class CheckScanDepositDetailImageViewModel(val title: String,
                                                val amount: String,
                                                val statusStringRes: Int,
                                                val statusIconRes: Int,
                                                val image: Bitmap,
                                                val cmc7: String)
