/*
 * A composite view that inflates custom_view_account_detail into itself, keeps references to its
 * children and fills them from bind. Both constructors repeat the same inflation and lookups, so a
 * new child view must be looked up in each of them. bind can only be called once construction has
 * finished. The name container doubles as the shared-element target returned by getTransitionView,
 * and bind takes its transition name from the account id.
 */
package net.norvemex.mescomptes.transfer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.shared.android.ui.view.setTextOrHide
import net.norvemex.mescomptes.R

class AccountDetailCustomView : LinearLayout {

    private val nameLayout: ConstraintLayout
    private val nameView: TextView
    private val numberView: TextView
    private val balanceView: TextView
    private val futureBalanceView: TextView
    private val familyTypeView: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_account_detail, this, true)

        nameLayout = findViewById(R.id.accountDetailNameConstraintLayout)
        nameView = findViewById(R.id.accountDetailNameTextView)
        numberView = findViewById(R.id.accountDetailNumberTextView)
        balanceView = findViewById(R.id.accountDetailBalanceTextView)
        futureBalanceView = findViewById(R.id.accountDetailFutureBalanceTextView)
        familyTypeView = findViewById(R.id.accountDetailFamilyTypeView)
    }

    constructor(context: Context, attrs: AttributeSet?, attrSet: Int) : super(context, attrs, attrSet) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_account_detail, this, true)

        nameLayout = findViewById(R.id.accountDetailNameConstraintLayout)
        nameView = findViewById(R.id.accountDetailNameTextView)
        numberView = findViewById(R.id.accountDetailNumberTextView)
        balanceView = findViewById(R.id.accountDetailBalanceTextView)
        futureBalanceView = findViewById(R.id.accountDetailFutureBalanceTextView)
        familyTypeView = findViewById(R.id.accountDetailFamilyTypeView)
    }

    fun getTransitionView(): View = nameLayout

    fun bind(
        accountName: String,
        accountNumber: String,
        balance: String? = null,
        futureBalance: String? = null,
        gradientAttrRes: Int? = null,
        accountId: String? = null
    ) {
        nameView.text = accountName
        numberView.text = accountNumber
        balanceView.setTextOrHide(balance)
        // The string resource wraps the amount only when one is given, so a null future balance
        // reaches setTextOrHide as null rather than as a formatted string.
        futureBalanceView.setTextOrHide(futureBalance?.let {
            resources.getString(R.string.future_balance, it)
        })

        val typedValue = TypedValue()
        // With no attribute given, id 0 is resolved and nothing matches. resourceId then keeps its
        // default of 0, and setBackgroundResource(0) removes the background.
        context.theme.resolveAttribute(gradientAttrRes ?: 0, typedValue, true)
        familyTypeView.setBackgroundResource(typedValue.resourceId)

        // A null id leaves whatever transition name the layout already had.
        accountId?.let {
            nameLayout.transitionName = it
        }
    }
}
