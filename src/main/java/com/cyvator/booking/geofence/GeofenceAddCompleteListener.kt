/*
 * Completion callback for each geofence add task; it takes no action.
 */
package com.cyvator.booking.geofence

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object GeofenceAddCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
