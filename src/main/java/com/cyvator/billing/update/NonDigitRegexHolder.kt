package com.cyvator.billing.update

// Matches every character that is not a digit.
val nonDigitRegex = Regex("[^\\d]")
