/*
 * Opens web links in a Custom Tab when a Custom Tabs service client is connected, and otherwise
 * falls back to a plain ACTION_VIEW intent. bind stores the Context and starts the service
 * binding, and the connection callback fills customTabsClient, which open checks to choose the
 * launch path. As a LifecycleObserver, its ON_DESTROY handler unbinds and clears the client and
 * context. bind must therefore come before open for either path to reach a Context.
 */
package com.cyvator.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat
import com.cyvator.validation.addHttpPrefix

/**
 * secondary picks the toolbar colour: true uses colorSecondary and false uses colorPrimary.
 */
class ChromeCustomTab(private val secondary: Boolean = true) : LifecycleObserver {

    private var customTabsClient: CustomTabsClient? = null
    private var context: Context? = null
    private var connection: CustomTabsServiceConnection? = null

    /**
     * Each launch gets a fresh session from the connected client, and the callback ignores
     * navigation events. It is only reached from launchCustomTab, after open has seen a non-null
     * client.
     */
    private fun newSession() = customTabsClient!!.newSession(object : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) = Unit
    })

    fun bind(context: Context) {
        this.context = context
        bindCustomTabService()
    }

    /**
     * The client is null before the service connects or after it disconnects, and then the URL
     * opens through any app handling ACTION_VIEW. If bind was never called, nothing happens.
     */
    fun open(url: String) {
        val formattedUrl = addHttpPrefix(url)
        when (isClientConnected()) {
            true -> launchCustomTab(formattedUrl)
            false -> context?.startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(
                        formattedUrl
                    )
                )
            )
        }
    }

    private fun launchCustomTab(url: String) {
        context?.let { context ->
            CustomTabsIntent.Builder(newSession())
                .setToolbarColor(getToolbarColor(context))
                .setShowTitle(true)
                .build().apply {
                    // Assigning flags replaces any flags the builder set. NEW_TASK lets a
                    // non-Activity Context start the tab, and NO_HISTORY keeps it off the back
                    // stack once the user leaves.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    launchUrl(context, Uri.parse(url))
                }
        }
    }

    @ColorInt
    private fun getToolbarColor(context: Context): Int {
        val colorRes = if (secondary) R.color.colorSecondary else R.color.colorPrimary
        return context.getColorCompat(colorRes)
    }

    private fun bindCustomTabService() {
        // Repeated bind calls while a client is connected keep that client instead of binding
        // again.
        if (customTabsClient != null) return

        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // Until this callback runs, open takes the fallback intent path.
                customTabsClient = client
            }

            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
            }
        }.also {
            // bind sets context just before this call, so the non-null assertion holds on that
            // path.
            CustomTabsClient.bindCustomTabsService(context!!, "com.android.chrome", it)
        }
    }

    private fun isClientConnected() = customTabsClient != null

    private fun unbindCustomTabService() {
        // Without a stored connection, nothing is unbound and the client and context stay as they
        // are.
        connection?.apply { context?.unbindService(this) } ?: return
        customTabsClient = null
        context = null
    }

    /**
     * Registering this object with an owner's Lifecycle releases the service when the owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onContainerDestroyed() {
        unbindCustomTabService()
    }

    companion object
}
