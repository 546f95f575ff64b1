/*
 * Each call yields a new Compose string state that starts empty and is separate from earlier ones.
 */
package com.melnono.brgstore.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PasswordStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
