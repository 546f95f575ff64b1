/*
 * Binds the profile layout's two text fields to string states and shows a dialog based on a
 * boolean state. Each field starts with its state's value and writes its whole text back after
 * every edit. The button sets the flag and then calls updateConvertGainsDialog. The dialog's
 * negative button and its cancel listener both call dismiss and then the same update. So after
 * every change, whether the dialog shows is worked out again from the flag.
 */
package com.melnono.brgstore

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.melnono.brgstore.ui.screens.PasswordStateFactory
import com.melnono.brgstore.ui.screens.PhoneNumberStateFactory
import com.melnono.brgstore.ui.screens.ProfileScreenConvertGainsDismiss

// The profile screen: Compose runtime states are its model, the platform's views show them.
class MainActivity : Activity() {
    /**
     * Each instance creates its own states. The tests expect a second launch to start empty even
     * after the first one was typed into.
     */
    internal val phoneNumberState = PhoneNumberStateFactory()
    internal val passwordState = PasswordStateFactory()
    /**
     * This flag decides whether the dialog shows. It is internal so tests can read it.
     */
    internal val showConvertGainsDialogState = mutableStateOf(false)
    /**
     * This is assigned in onCreate, before the button listener can fire. An update that ran
     * earlier would throw.
     */
    private lateinit var convertGainsDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_screen)
        // If the layout lacks this view, the !! fails at once.
        findViewById<EditText>(R.id.phone_number)!!.bind(phoneNumberState)
        findViewById<EditText>(R.id.password)!!.bind(passwordState)
        val dismiss = ProfileScreenConvertGainsDismiss(showConvertGainsDialogState)
        // The negative button and cancelling by back or outside touch run the same two steps, so
        // either way the flag and the dialog stay in agreement.
        convertGainsDialog = AlertDialog.Builder(this)
            .setTitle(R.string.convert_gains)
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss(); updateConvertGainsDialog() }
            .setOnCancelListener { dismiss(); updateConvertGainsDialog() }
            .create()
        findViewById<View>(R.id.convert_gains)!!.setOnClickListener {
            // The flag must be set before the update, because the update reads it.
            showConvertGainsDialogState.value = true
            updateConvertGainsDialog()
        }
    }

    // Shows the dialog while its state is true and hides it once the state reads false.
    private fun updateConvertGainsDialog() {
        if (showConvertGainsDialogState.value) convertGainsDialog.show() else convertGainsDialog.dismiss()
    }

    private fun EditText.bind(state: MutableState<String>) {
        // The text is set before the watcher is added, so this first setText does not write back
        // into the state.
        setText(state.value)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                // Every edit replaces the value with the whole text. For example, typing "0" after
                // "555" stores "5550".
                state.value = text.toString()
            }

            // TextWatcher requires this method, but nothing happens here.
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}
