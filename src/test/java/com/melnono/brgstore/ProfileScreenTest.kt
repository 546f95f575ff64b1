/*
 * These Robolectric tests launch the app the way the host does and check the profile screen's
 * empty fields, button label and dialog. launchApp looks up the launcher activity by its class
 * name and runs the full lifecycle setup, so each call gives a new instance. The tests cast that
 * instance to MainActivity so they can read its internal states. The dialog test closes the dialog
 * with back and then with cancel, idling the main looper after each. It then checks that both the
 * window and the flag read closed.
 */
package com.melnono.brgstore

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Starts the activity that the manifest names as the launcher, as the host does.
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // If no launcher activity is declared, the !! fails the test.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() runs create, start, postCreate, resume and visible, so the views are attached before
    // the tests use them.
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private fun text(activity: Activity, id: Int) = activity.findViewById<EditText>(id)!!.text.toString()

    @Test
    fun launcherShowsEmptyFieldsAndButton() {
        val activity = launchApp() as MainActivity
        assertEquals("", text(activity, R.id.phone_number))
        assertEquals("", text(activity, R.id.password))
        assertEquals("Convert gains", activity.findViewById<Button>(R.id.convert_gains)!!.text)
    }

    @Test
    fun typedFieldsLandInTheirOwnStates() {
        val activity = launchApp() as MainActivity
        // setText fires the field's TextWatcher, so each state updates straight away without
        // idling the looper.
        activity.findViewById<EditText>(R.id.phone_number)!!.setText("5550100")
        activity.findViewById<EditText>(R.id.password)!!.setText("secret")
        assertEquals("5550100", activity.phoneNumberState.value)
        assertEquals("secret", activity.passwordState.value)
        // A second launch checks that text typed in the first instance does not carry over into a
        // new one.
        val second = launchApp() as MainActivity
        assertEquals("", text(second, R.id.phone_number))
        assertEquals("", text(second, R.id.password))
        assertEquals("", second.phoneNumberState.value)
    }

    @Test
    fun backAndCancelDismissTheConvertGainsDialog() {
        val activity = launchApp() as MainActivity
        val button = activity.findViewById<Button>(R.id.convert_gains)!!
        button.performClick()
        // This is the dialog the click just showed. The second round reuses the same object.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && activity.showConvertGainsDialogState.value)
        dialog.onBackPressed()
        // The dialog's dismiss and cancel callbacks are posted, so the looper is idled before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing || activity.showConvertGainsDialogState.value)
        // Clicking again must show the same dialog again, which confirms it was only hidden.
        button.performClick()
        assertTrue(dialog.isShowing && activity.showConvertGainsDialogState.value)
        // The negative button is the second way to close the dialog, separate from back.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing || activity.showConvertGainsDialogState.value)
    }
}
