/*
 * Defines button appearances as six immutable variants. Each pairs a Primary or Secondary level
 * with a Default, Alternative or Reversed style, and each carries a label, an optional icon
 * painter and a StatusType state.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.ui.graphics.painter.Painter
import fr.lorveto.designsystem.components.status.StatusType

 /**
  * Because the interface is sealed, a when over it can be exhaustive without an else branch, so a
  * new variant must be handled wherever such a when appears.
  */
 sealed interface ButtonVariant {
     data class PrimaryDefault(
         val text: String,
         val icon: Painter?,
         val state: StatusType
     ) : ButtonVariant

     /**
      * This is the only variant where icon defaults to null; the others require icon to be passed
      * explicitly, even as null.
      */
     data class PrimaryAlternative(
         val text: String,
         val icon: Painter? = null,
         val state: StatusType
     ) : ButtonVariant

     data class PrimaryReversed(
         val text: String,
         val icon: Painter?,
         val state: StatusType
     ) : ButtonVariant

     data class SecondaryDefault(
         val text: String,
         val icon: Painter?,
         val state: StatusType
     ) : ButtonVariant

     data class SecondaryAlternative(
         val text: String,
         val icon: Painter?,
         val state: StatusType
     ) : ButtonVariant

     data class SecondaryReversed(
         val text: String,
         val icon: Painter?,
         val state: StatusType
     ) : ButtonVariant
 }
