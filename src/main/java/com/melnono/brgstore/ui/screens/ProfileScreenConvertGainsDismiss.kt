package com.melnono.brgstore.ui.screens

import androidx.compose.runtime.MutableState

// Dismisses the convert-gains dialog by clearing its visibility state.
internal class ProfileScreenConvertGainsDismiss(
private val showConvertGainsDialogState: MutableState<Boolean>,
) : () -> Unit {
/**
 * Implements () -> Unit so it can be passed straight as an onDismissRequest-style callback.
 */
override fun invoke() {
hideConvertGainsDialog()
}

private fun hideConvertGainsDialog() {
// Writing false recomposes readers of this state, removing the dialog; repeated calls are
// harmless.
showConvertGainsDialogState.value = false
}
}
