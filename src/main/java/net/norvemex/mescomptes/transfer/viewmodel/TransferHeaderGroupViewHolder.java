/*
 * Group header holder for transfer lists that adds nothing to GroupViewHolder and uses Object as
 * its type argument.
 */
package net.norvemex.mescomptes.transfer.viewmodel;

import shared.lib.ui.common.list.group.GroupViewHolder;

public class TransferHeaderGroupViewHolder extends GroupViewHolder<Object> {
}
