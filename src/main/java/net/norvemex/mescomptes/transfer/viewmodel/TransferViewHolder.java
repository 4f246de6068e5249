/*
 * View holder for an expandable row showing a TransferViewModel; all behaviour comes from
 * ExpandableViewHolder.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import fr.lorveto.android.common.ui.expandable.ExpandableViewHolder;
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferViewModel;

public class TransferViewHolder extends ExpandableViewHolder<TransferViewModel> {}
