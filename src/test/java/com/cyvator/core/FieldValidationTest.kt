/*
 * Binds the validate extension to a TextInputLayout holding an edit text, then edits the text and
 * reads the layout's error and the emitted validity after each edit.
 */
package com.cyvator.core

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.cyvator.cyclebar.R
import com.cyvator.extensions.validate
import com.cyvator.validation.EmailValidator
import com.cyvator.validation.NotEmptyValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A form field validated as the email screen does it: the first failing rule's message shows, and validity is emitted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldValidationTest {
    @Test
    fun firstFailingRuleShowsItsMessageUntilTheTextIsValid() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val layout = TextInputLayout(context).apply { addView(TextInputEditText(context)) }
        val results = mutableListOf<Boolean>()
        // The rules run in order and the first failure sets the error, so empty text gets
        // NotEmptyValidator's message rather than the email one.
        layout.validate(NotEmptyValidator(), EmailValidator()).subscribe { results += it }

        layout.editText!!.setText("not-an-email")
        assertEquals(context.getString(R.string.validation_email), layout.error.toString())
        layout.editText!!.setText("")
        assertEquals(context.getString(R.string.validation_must_not_be_empty), layout.error.toString())
        layout.editText!!.setText("member@example.com")
        assertNull(layout.error)
        // There are four values for three edits: the valid address gives the only true, which
        // comes last, and one false comes beyond the two failing edits.
        assertEquals(listOf(false, false, false, true), results)
    }
}
