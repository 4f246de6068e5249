/*
 * Wraps a single BannerView in an immutable holder for later access.
 */
package net.norvemex.mescomptes.account.operations

import fr.lorveto.celebrus.rop.infrastructure.BannerView

class CelebrusRopViewHolder(val celebrusRopView: BannerView)
