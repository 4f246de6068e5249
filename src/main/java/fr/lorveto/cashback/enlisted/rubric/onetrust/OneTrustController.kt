/*
 * Only holds the OneTrust view it is given and adds no behaviour.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust

import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustView

class OneTrustController(val view : OneTrustView)
