/*
 * Passes view events to the withdrawal step interactor with no logic of its own, apart from
 * parsing the quantiem id.
 */
package fr.lorveto.personalloan.subscription.withdrawal.infrastructure

import fr.lorveto.personalloan.subscription.withdrawal.interactor.WithdrawalStepInteractor

class WithdrawalController(private val interactor: WithdrawalStepInteractor) {

  fun reset() {
    interactor.reset()
  }

  fun onAccountSelected(id: String) {
    interactor.selectAccount(id)
  }

  fun onQuantiemSelected(id: String) {
    // A non-numeric id such as "5a" gives null from toIntOrNull and is passed on as null.
    interactor.selectQuantiem(id.toIntOrNull())
  }

  fun load() {
    interactor.loadState()
  }
}
