/*
 * Posts a refresh request on the result bus each time the receiver fires, after injecting the bus
 * from the application component; the intent is not inspected, so any delivered broadcast has the
 * same effect.
 */
package com.cyvator.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvator.core.CyvatorApplication
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import javax.inject.Inject

class BootCompleteReceiver : BroadcastReceiver() {

    @Inject lateinit var communicationBusProvider: ResultBus

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)

        communicationBusProvider.postResult(StateUpdate.RefreshRequest)
    }

    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication)
                .appComponent
                .inject(this)
    }
}
