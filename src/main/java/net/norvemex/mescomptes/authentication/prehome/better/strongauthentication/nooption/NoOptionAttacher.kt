/*
 * Single-method contract that attaches a given StrongAuthenticationNoOptionActivity, matching the
 * attach call its onCreate makes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption

interface NoOptionAttacher {

    fun attach(activity: StrongAuthenticationNoOptionActivity)
}
