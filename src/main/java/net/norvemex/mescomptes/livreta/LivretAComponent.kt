/*
 * Declares the Livret A dependency graph. It hands out the activity injector and builds the
 * VersementOuverture, RappelConditions and AlimentationAutomatique child graphs, each from an
 * object the caller passes in.
 */
package net.norvemex.mescomptes.livreta

import net.norvemex.mescomptes.livreta.alimentationautomatique.AlimentationAutomatiqueInjector
import net.norvemex.mescomptes.livreta.alimentationautomatique.AlimentationAutomatiqueModule
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsComponent
import net.norvemex.mescomptes.livreta.rappelconditions.RappelConditionsInjector
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureHolder
import net.norvemex.mescomptes.livreta.versementouverture.VersementOuvertureListener

interface LivretAComponent {
    fun getActivityInjector(): LivretAActivityInjector
    /**
     * The parameter is named as a module but typed as VersementOuvertureHolder, and a
     * VersementOuvertureListener comes back.
     */
    fun createVersementOuvertureComponent(livretAVersementOuvertureModule: VersementOuvertureHolder): VersementOuvertureListener
    fun createRappelConditionsComponent(livretARappelConditionsModule: RappelConditionsComponent): RappelConditionsInjector
    fun createAlimentationAutomatiqueComponent(livretAAlimentationAutomatiqueModule: AlimentationAutomatiqueModule): AlimentationAutomatiqueInjector
}
