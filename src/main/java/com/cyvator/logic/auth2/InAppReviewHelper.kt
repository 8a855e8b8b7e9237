/*
 * Gates the Play in-app review prompt. recordLaunch counts launches until a review has been
 * launched. requestReview starts the flow only when at least five launches are counted and no
 * review has been launched yet, creating the review manager once and then reusing it.
 */
package com.cyvator.logic.auth2

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener

class InAppReviewHelper {
    private var launchCount = 0

    private var reviewRequested = false

    private lateinit var reviewManager: ReviewManager

    fun requestReview(activity: Activity) {
        // ask at most once, and only after enough recorded launches
        if(!reviewRequested && launchCount >= 5) {
            if(!::reviewManager.isInitialized) {
                reviewManager = ReviewManagerFactory.create(activity.applicationContext)
            }
            reviewManager.requestReviewFlow().addOnCompleteListener(OnCompleteListener<ReviewInfo> {
                if(it.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, it.result)
                    // This is set only after a successful request, so a failed request leaves the
                    // helper free to try again on a later call.
                    reviewRequested = true
                }
            })
        }
    }

    fun recordLaunch() {
        if(!reviewRequested) launchCount +=1
    }

}
