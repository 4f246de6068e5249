/*
 * Presenter that only keeps the ResultView passed to its constructor.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result

import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultView

class PersonalLoanNonPokaResultPresenter(val view : ResultView)
