/*
 * Holds customer review records and a fixed set of sample reviews for display. Nothing is loaded
 * from outside; loadSampleReviews builds the list from literals.
 */
package com.cyvator.core.xpassdialog

/**
 * Review is a plain class rather than a data class, so two reviews with the same fields are not
 * equal and have no generated toString or copy.
 */
class Review(
        val rating: Float,
        val customerName: String,
        val review: String
) {

    companion object {

        /**
         * Builds a new list on each call, with five reviews, each rated 5F, in the order written
         * below. Callers that compare lists from separate calls get unequal elements, because
         * Review uses identity equality.
         */
        fun loadSampleReviews(): List<Review> {
            return listOf(
                    Review(
                            5F,
                            "Alex R.",
                            "The combination of boxing, great music, and upbeat energy makes it fun morethan just a workout. Will definitely go back to more classes."
                    ),
                    Review(
                            5F,
                            "Jordan P.",
                            "The later night slow flow and restore classes have been the ones I've attended the most so the quality of sleep I've gotten the last few months has been life-changing."
                    ),
                    Review(
                            5F,
                            "Morgan L.",
                            "I love the Strength, Power, and HIIT classes the most and have seen a lot of muscle gains from those classes alone."
                    ),
                    Review(
                            5F,
                            "Casey T.",
                            "Barre is one of the best workouts ever. Being in ballet had me in the best shape of my life and I’m working hard to get back there."
                    ),
                    Review(
                            5F,
                            "Riley D.",
                            "“I have been to many spinning studios in my time, but this is the best! The instructors are outstanding and always push you past what's comfortable.”"
                    )
            )
        }
    }
}
