package com.cyvator.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.cyvator.binding2.ClickListenerBindingImpl
import com.cyvator.binding2.ItemPackageBinding
import com.cyvator.core.di.AppDataBindingComponent
import com.cyvator.cyclebar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Layouts inflate into their binding classes, which push bound values into the views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val component = AppDataBindingComponent(BindingAdapters(), GlideBindingAdapter(Glide.with(context)))
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    @Test
    fun fragmentButtonCallsTheBoundListener() {
        val root = inflate(R.layout.fragment_logout)
        val binding = ClickListenerBindingImpl(component, root)
        var clicks = 0
        binding.setClickListener { clicks++ }
        binding.executePendingBindings()
        ((root as ViewGroup).getChildAt(0) as Button).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun packageRowShowsUnavailableAndDisablesBuying() {
        val binding = ItemPackageBinding(component, inflate(R.layout.item_package))
        binding.name = "Ten classes"
        binding.unavailable = true
        binding.buyEnabled = false
        binding.executePendingBindings()
        assertEquals("Ten classes", binding.nameView.text.toString())
        assertEquals(View.VISIBLE, binding.flag.visibility)
        assertFalse(binding.purchaseButton.isEnabled)
        binding.unavailable = false
        binding.buyEnabled = true
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.flag.visibility)
        assertTrue(binding.purchaseButton.isEnabled)
    }
}
