package com.cyvator.launcher

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Boots the real application and MainActivity, then runs the user's actions (see README "Start").
 * Not matched by surefire's default includes, so `mvn test` skips it; [LaunchMain] runs it.
 */
@RunWith(LaunchRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class, shadows = [DeviceGeocoder::class])
class AppLauncher {

    @Test
    fun launch() {
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.cyvator.MainActivity") as Class<out Activity>
        val device = Device(Robolectric.buildActivity(main).setup())
        println("backend stand-in: " + (System.getProperty(LaunchRunner.BACKEND_PROPERTY) ?: "none"))
        println("== ${main.simpleName} started\n${device.show()}")
        // Each line is done as it comes, so a user at the terminal sees the screen before typing the next one.
        val actions = System.getProperty("actions")?.let { File(it).bufferedReader().lineSequence() }
            ?: generateSequence { readLine() }
        var acted = false
        fun act(line: String) {
            println("> $line")
            println(runCatching { device.act(line) }.getOrElse { "failed: $it" })
        }
        for (line in actions.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) { acted = true; act(line) }
        // With no actions the user just watches the start: the splash, then the screen it routes to.
        if (!acted) listOf("wait 3", "show").forEach(::act)
    }
}
