/*
 * Binds a contract row: the name and external number as text, an optional tinted status badge, and
 * a click behaviour picked from the item's contractDetail. Detail rows call onContractClick with
 * the name and internal number, and web view rows call onMatMutContractClick. Rows with no detail
 * are dimmed and disabled. bind ignores any item that is not a ContractItem.
 */
package net.norvemex.mescomptes.aurore.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import net.norvemex.mescomptes.databinding.AuroreContractCellBinding

class ContractViewHolder2(
    val binding: AuroreContractCellBinding,
    val onContractClick: (String, String) -> Unit,
    val onMatMutContractClick: () -> Unit
) : ContractViewHolder(binding.root) {

    override fun bind(displayModel: ContractListItem) {
        if (displayModel is ContractListItem.ContractItem) {
            binding.contractLabelTextView.text = displayModel.contractName
            binding.contractNumberTextView.text = displayModel.externalContractNumber
            bindStatus(binding, displayModel.status)
            bindClickAction(binding, displayModel)
        }
    }

    private fun bindClickAction(
        binding: AuroreContractCellBinding,
        displayModel: ContractListItem.ContractItem
    ) {
        // Each branch sets alpha and the enabled state explicitly because the same views can be
        // bound again with another item. Without this, a row last bound as NONE would stay dimmed
        // and disabled after being reused for a clickable contract.
        when (displayModel.contractDetail) {
            ContractListItem.ContractDetailType.WEBVIEW -> {
                setContentAlpha(1f)
                binding.root.isEnabled = true
                binding.root.setOnClickListener { onWebviewClick(it) }
            }
            ContractListItem.ContractDetailType.DETAIL -> {
                setContentAlpha(1f)
                binding.root.isEnabled = true
                binding.root.setOnClickListener { onDetailClick(displayModel, it) }
            }
            ContractListItem.ContractDetailType.NONE -> {
                // Contracts without any detail are shown dimmed and not clickable
                binding.root.isEnabled = false
                setContentAlpha(0.5f)
            }
        }
    }

    private fun setContentAlpha(alpha: Float) {
        binding.contractLabelTextView.alpha = alpha
        binding.contractNumberTextView.alpha = alpha
    }

    private fun bindStatus(
        binding: AuroreContractCellBinding,
        status: ContractListItem.ContractStatusLabel?
    ) {
        // A null status hides the badge with GONE so it takes no space; otherwise it is made
        // visible again, which matters when a row that had no status is reused.
        status?.run {
            with(binding.contractStatusTextView) {
                visibility = View.VISIBLE
                // Inside with, this is the TextView, so this@run is needed to reach the status
                // label; statusColor is passed to getColor as a color resource id.
                text = this@run.statusContent
                // The badge's own background drawable is tinted, so its shape comes from the
                // layout and only its colour comes from the status.
                val textBackground = DrawableCompat.wrap(background)
                DrawableCompat.setTint(
                    textBackground,
                    ContextCompat.getColor(
                        binding.root.context,
                        this@run.statusColor
                    )
                )
            }
        } ?: kotlin.run {
            binding.contractStatusTextView.visibility = View.GONE
        }
    }

    private fun onWebviewClick(view: View) {
        onMatMutContractClick()
    }

    private fun onDetailClick(displayModel: ContractListItem.ContractItem, view: View) {
        // Passes the internal contract number, not the external number shown in the row.
        onContractClick(displayModel.contractName, displayModel.internalContractNumber)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onContractClick: (String, String) -> Unit,
            onMatMutContractClick: () -> Unit
        ): ContractViewHolder2 {
            val binding = AuroreContractCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ContractViewHolder2(binding, onContractClick, onMatMutContractClick)
        }
    }
}
