/*
 * Holds a NextStepView and exposes it as its only member.
 */
package fr.lorveto.hubproduct.nextstep

import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepView

class NextStepPresenter(val view: NextStepView)
