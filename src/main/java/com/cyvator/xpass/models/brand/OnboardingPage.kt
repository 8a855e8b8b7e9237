/*
 * Describes the three onboarding pages, giving each a button title, top text, image and bottom
 * text as resource ids. Every property is an exhaustive when, so a new page won't compile until
 * all four resources are supplied.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.cyclebar.R

enum class OnboardingPage {
    BRANDS, STUDIOS, ACCOUNT;

    val buttonTitleRes: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_btn_title
            STUDIOS -> R.string.xpass_onboarding_studios_btn_title
            ACCOUNT -> R.string.xpass_onboarding_account_btn_title
        }

    val topTextRes: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_top_text
            STUDIOS -> R.string.xpass_onboarding_studios_top_text
            ACCOUNT -> R.string.xpass_onboarding_account_top_text
        }

    val imageRes: Int
        get() = when (this) {
            // The numbered images follow the order BRANDS, STUDIOS, ACCOUNT but are bound by
            // constant, so reordering constants keeps each page's image.
            BRANDS -> R.drawable.img_onboarding_1
            STUDIOS -> R.drawable.img_onboarding_2
            ACCOUNT -> R.drawable.img_onboarding_3
        }

    val bottomTextRes: Int
        get() = when (this) {
            BRANDS -> R.string.xpass_onboarding_brands_bottom_text
            STUDIOS -> R.string.xpass_onboarding_studios_bottom_text
            ACCOUNT -> R.string.xpass_onboarding_account_bottom_text
        }
}
