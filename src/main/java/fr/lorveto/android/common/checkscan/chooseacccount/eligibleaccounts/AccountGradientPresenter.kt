/*
 * Maps an account family id to a gradient value.
 */
package fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts

interface AccountGradientPresenter {

    fun getGradientForFamily(familyId: Int) : Int
}
