package com.cyvator.launcher

import org.robolectric.RobolectricTestRunner

/**
 * Robolectric runner that starts the backend stand-in (stubs/server, when it is on the class path) before
 * the application is created, so the app's settings can point at it from the first request.
 */
class LaunchRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backendPort = startBackend()
    }

    companion object {
        /** Port of the stand-in on 127.0.0.1, or -1 when the class path holds none. */
        var backendPort = -1
            private set

        private fun startBackend(): Int = try {
            Class.forName("com.cyvator.stubserver.StubServer").getMethod("start").invoke(null) as Int
        } catch (e: ClassNotFoundException) {
            -1
        }
    }
}
