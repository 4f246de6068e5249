/*
 * Entry point that fills the transfer activity's injected fields.
 */
package net.norvemex.mescomptes.profile.transfer

interface ProfileTransferInjector {
  fun inject(target: ProfileTransferActivity)
}
