/*
 * Contract for attaching to a ProfilePfmAutoCategActivity through one method.
 */
package net.norvemex.mescomptes.profile.pfmAutoCateg

/**
 * Binder for ProfilePfmAutoCategActivity
 */
interface PfmAutoCategActivityBinder {

    fun attachTo(binding: ProfilePfmAutoCategActivity)

}
