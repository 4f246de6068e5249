/*
 * Display callbacks that LyfPayPresenter drives for phone-check outcomes and for app or store
 * launches.
 */
package fr.lorveto.android.common.mobilepayments

interface LyfPayView {
    fun openStore()
    fun onCheckFailed()
    fun onUpToDate()
    fun onUpdateRequired()
    fun onPackageNotFound()
    fun openLyfPay(lyfPayPackageUrl: String)
}
