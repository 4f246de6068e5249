package fr.lorveto.core.repository.card.ceiling

/** Outcome of a ceilings update */
internal sealed interface CeilingUpdateResult {
  /** Incorrect OTP, with the number of remaining attempts */
  data class IncorrectOtp(val remainingAttempts: Int) : CeilingUpdateResult
  /**
   * The singleton outcomes hold no data; only IncorrectOtp and Success carry values.
   */
  internal object Refused : CeilingUpdateResult
  internal object Failed : CeilingUpdateResult
  internal object Blocked : CeilingUpdateResult
  internal object Denied : CeilingUpdateResult
  internal object Aborted : CeilingUpdateResult
  internal object Unavailable : CeilingUpdateResult
  /**
   * A when over this sealed type must name every outcome, so adding one breaks such branches until
   * handled.
   */
  internal object Rejected : CeilingUpdateResult

  /** Update of ceilings applied, with its result label */
  data class Success(val ceilingUpdateLabel: String) : CeilingUpdateResult
}
