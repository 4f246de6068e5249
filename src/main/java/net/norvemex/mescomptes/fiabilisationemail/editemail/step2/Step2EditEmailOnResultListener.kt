package net.norvemex.mescomptes.fiabilisationemail.editemail.step2

/**
 * Attaches the edit e-mail flow's step 2 modules to its fragment (the step 2 subcomponent of
 * DaggerEmailEditComponent implements it).
 */
interface Step2EditEmailOnResultListener {
    fun onResult(fragment: EmailStep2Fragment)
}
