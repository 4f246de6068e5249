/*
 * Holds the HelpInsuranceView that the help-insurance screen is displayed through.
 */
package fr.lorveto.android.common.emergency.helpInsurance

import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsuranceView

class HelpInsuranceScreen(val view: HelpInsuranceView)
