package com.cyvator.launcher

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric runner that starts the backend stand-in (stubs/server, when it is on the class path) before
 * the application is created, so the app's settings can point at it from the first request. The device is online
 * from the start too: [DeviceNetwork] tells each network callback so as it is registered.
 */
class LaunchRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        startBackend()
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + DeviceNetwork::class.java

    companion object {
        /**
         * The app's development host setting, which the stand-in sets to itself when it starts. A system
         * property, so the app inside Robolectric's sandbox reads the same value.
         */
        const val BACKEND_PROPERTY = "cyvator.dev.host"

        private fun startBackend() {
            try {
                Class.forName("com.cyvator.stubserver.StubServer").getMethod("start").invoke(null)
            } catch (e: ClassNotFoundException) {
                // no stand-in on the class path: the app runs without a backend
            }
        }
    }
}
