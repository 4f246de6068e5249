/*
 * Has two members. getLoginPreHome returns a LoginFragmentConsumer, and createEnrolledPreHome
 * builds an EnrolledMembersInjector from the given EnrolledModule.
 */
package net.norvemex.mescomptes.authentication.grid

import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledModule
import net.norvemex.mescomptes.authentication.prehome.better.enrolled.EnrolledMembersInjector
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginFragmentConsumer

interface PreHomeComponent {
    fun getLoginPreHome(): LoginFragmentConsumer
    fun createEnrolledPreHome(enrolledPreHomeModule: EnrolledModule): EnrolledMembersInjector
}
