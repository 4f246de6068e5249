package net.norvemex.mescomptes.smartcontestation.summary

/**
 * The summary step's subcomponent (declared nowhere; the Dagger component calls it SummaryFragmentInjector):
 * injects the summary fragment.
 */
interface SummaryComponent {
    fun inject(fragment: SmartContestationStep4RecapitulatifFragment)
}
