package com.cyvator.launcher

import org.junit.runner.JUnitCore

/**
 * The README's start command (`mvn -B -q test-compile exec:java`): runs [AppLauncher] through JUnit under
 * Robolectric. Actions come one a line from the file named by -Dactions=FILE, else from standard input.
 */
object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric leaves non-daemon threads behind, so exec:java would otherwise never end.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
