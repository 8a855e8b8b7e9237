package com.cyvator.core.video

/**
 * A video purchase or restore that could not be completed.
 */
class VideoError(message: String? = null) : Exception(message)
