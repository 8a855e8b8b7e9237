package com.cyvator.launcher

import org.junit.runner.JUnitCore
import java.util.TimeZone

/**
 * The README's start command (`mvn -B -q test-compile exec:java`): runs [AppLauncher] through JUnit under
 * Robolectric. Actions come one a line from the file named by -Dactions=FILE, else from standard input.
 */
object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // The phone's clock is in the studios' time zone, as the tests' (pom.xml's argLine), so its days are theirs.
        System.setProperty("user.timezone", "America/New_York")
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric leaves non-daemon threads behind, so exec:java would otherwise never end.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
