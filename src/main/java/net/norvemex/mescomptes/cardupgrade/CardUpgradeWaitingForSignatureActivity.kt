/*
 * Shown when the card upgrade is blocked by a contract awaiting the client's signature. It records
 * an analytics error screen and offers a button that opens the documents and statements section of
 * home.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.CardUpgradeWaitingForSignatureActivityBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.home.DrawerMenuItem

class CardUpgradeWaitingForSignatureActivity : GreenActivity() {

    private lateinit var binding: CardUpgradeWaitingForSignatureActivityBinding

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, CardUpgradeWaitingForSignatureActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CardUpgradeWaitingForSignatureActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sent in onCreate, so the screen event is recorded again whenever the activity is
        // recreated, for example after a rotation.
        analyticsWrapper.addParam("erreur.meg", "CLIENT_SIGNATURE_ATTENTE")
            .newContent("Carte")
            .withScreen("Gestion de carte/carte/meg/erreur contrat en attente")
            .send()

        binding.goToSignButton.setOnClickListener { navigateToDocumentsAndStatements(it) }
    }

    private fun navigateToDocumentsAndStatements(view: View) {
        trackButton("Erreur contrat carte en attente - voir contrats")
        // This activity is not finished here, so pressing back from the documents screen returns
        // to this error page.
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                DocsStmtsNewFragment.createArguments(0)
            )
        )
    }
}
