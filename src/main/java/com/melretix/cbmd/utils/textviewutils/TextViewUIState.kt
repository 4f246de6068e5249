/*
 * Display states that StateValueConverter chooses: rising, falling or neither.
 */
package com.melretix.cbmd.utils.textviewutils

enum class TextViewUIState {
    STATE_UP, STATE_DOWN, STATE_NORMAL;
}
