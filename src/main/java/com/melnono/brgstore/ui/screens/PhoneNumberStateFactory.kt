/*
 * Each call yields a new, empty Compose string state, separate from earlier ones, for holding a
 * phone number.
 */
package com.melnono.brgstore.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PhoneNumberStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
