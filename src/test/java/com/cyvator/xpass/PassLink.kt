package com.cyvator.xpass

import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** POSTs [body] to the stand-in server at [path]; returns its reply. */
fun post(path: String, body: String): String {
    val c = URL("${System.getProperty(StubServer.DEV_HOST_PROPERTY)}$path").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write(body.toByteArray()) }
    return c.inputStream.reader().readText()
}

/**
 * The brand's site signs [email] in to the pass and hands the token back through the xpass/login link;
 * the member picks CycleBar Downtown as home studio and accepts its waiver, and lands on home.
 */
fun signInByLink(device: Device, email: String) {
    val token = post("/xpass/xpass/sessions", """{"email":"$email","password":"secret1"}""")
        .substringAfter("\"access_token\":\"").substringBefore('"')
    device.link("https://members.fitness.example/xpass/login?accessToken=$token")
    device.waitUntil { device.show().let { "Choose your home studio" in it && "\"CycleBar Downtown\"" in it } }
    // The list shows every studio: the search leaves the one picked (typed again if a later load lists them all again).
    device.waitUntil { device.type("txtSearch", "Downtown"); device.wait(0.5); "CycleBar Riverside" !in device.show() }
    device.tap("btnSelect")
    device.waitUntil { "CycleBar Downtown at my own risk" in device.show() }
    device.tap("checkBox")
    device.tap("button")
    device.waitUntil { device.nav.currentDestination?.id == R.id.home_fragment }
}
