/*
 * Holds one BfmBeforeWebviewView instance, exposed as the read-only view property.
 */
package fr.lorveto.mba.webview.bfmbeforewebview

import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewView

class ViewHolder(
    val view: BfmBeforeWebviewView
)
