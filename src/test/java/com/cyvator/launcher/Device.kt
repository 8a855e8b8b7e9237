package com.cyvator.launcher

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyvator.MainActivity
import com.cyvator.cyclebar.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Does the device's part for the launcher and the tests: runs the app's main looper, acts on the visible
 * screen the way a user does, and reads the screen back.
 */
class Device(private var controller: ActivityController<out Activity>) {

    val activity: Activity get() = controller.get()

    private var answered: Any? = null

    /** Lets the app run for [seconds]: background threads in real time, the main looper's clock alongside. */
    fun wait(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            answerPermissions()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            roots().forEach(::dropEnded)
            Thread.sleep(STEP_MS)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * A view removed while it animated stays drawn until its animation ends: a phone's draw then drops it. The host
     * ends view animations without drawing, so the view would stay drawn (a leftover of a screen that is gone, as the
     * pass tab's Demo button): dropped here as the phone's draw does, once its animation has ended.
     */
    @Suppress("UNCHECKED_CAST")
    private fun dropEnded(v: View) {
        val group = v as? ViewGroup ?: return
        (DISAPPEARING.get(group) as List<View>?)?.filter { it.animation?.hasEnded() != false && (TRANSITIONING.get(group) as List<View>?)?.contains(it) != true }
            ?.forEach { FINISH.invoke(group, it, null) }
        for (i in 0 until group.childCount) dropEnded(group.getChildAt(i))
    }

    /**
     * The user answers "don't allow" to each runtime permission dialog the app raises. The answer comes back as the
     * system's dialog returns it, which also ends the request (else Android cancels each later one with no answer).
     */
    private fun answerPermissions() {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied)
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
    }

    /** Runs [cond] against the running app until it holds, or fails after [seconds]. */
    fun waitUntil(seconds: Double = 10.0, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in $seconds s:\n${show()}")
            wait(STEP_MS / 1000.0)
        }
    }

    /**
     * Clicks the visible view whose id name, else text, is [name] and that takes the click: the last one, or the
     * [nth] from the top of several.
     */
    fun tap(name: String, nth: Int = 0) {
        val named = roots().flatMap { visible(it) }.let { all -> names.map { n -> all.filter { n(it) == name } } }
        val views = named.map { it.filter { v -> taker(v) != null } }.firstOrNull { it.isNotEmpty() }
            ?: named.firstOrNull { it.isNotEmpty() }.orEmpty()
        val fromTop = views.sortedWith(compareBy({ at(it)[1] }, { at(it)[0] }))
        val view = (if (nth > 0) fromTop.getOrNull(nth - 1) else views.lastOrNull())
            ?: throw IllegalArgumentException("no visible view '$name'" + if (nth > 0) " $nth" else "")
        // A row of a list (a drop-down's choices) goes to the list's item listener, as a touch on it does.
        (view.parent as? android.widget.AdapterView<*>)?.let { list ->
            val at = list.getPositionForView(view)
            check(list.performItemClick(view, at, list.getItemIdAtPosition(at))) { "'$name' took no click" }
            return
        }
        val target = taker(view) ?: generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }
        // A user waits for a disabled button to turn on; one that stays off takes no click.
        waitUntil(5.0) { (target ?: view).isEnabled }
        // A check box toggles itself and reports no listener; any other view must take the click.
        check((target ?: view).performClick() || target is android.widget.CompoundButton) { "'$name' took no click" }
    }

    /** What takes a touch on [v]: it or its nearest clickable parent, else a clickable child, if it has a listener. */
    private fun taker(v: View): View? {
        val takes = { t: View -> t.isClickable && (t.hasOnClickListeners() || t is android.widget.CompoundButton || t is com.google.android.material.tabs.TabLayout.TabView) }
        return generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }?.takeIf(takes)
            ?: visible(v).firstOrNull(takes)
    }

    /**
     * Drags a finger towards [direction] (up, down, left, right) across the view of [name], or across the nearest view
     * around it that scrolls that way (a row's list; up and down, also a list that fits but moves what it is nested in),
     * as a phone's touches go.
     */
    fun swipe(name: String, direction: String) {
        val named = find(name) ?: throw IllegalArgumentException("no visible view '$name'")
        val (dx, dy) = mapOf("left" to (-1 to 0), "right" to (1 to 0), "up" to (0 to -1), "down" to (0 to 1))[direction]
            ?: throw IllegalArgumentException("no direction '$direction'")
        val view = generateSequence(named) { it.parent as? View }.firstOrNull {
            if (dx != 0) it.canScrollHorizontally(-dx) else it.canScrollVertically(-dy) || it.isNestedScrollingEnabled
        } ?: named
        val shown = Rect().also { view.getGlobalVisibleRect(it) } // the part on the screen, in its window
        val start = SystemClock.uptimeMillis()
        for (i in 0..10) { // from 40% of that part before its middle to 40% past it, a step each frame
            val x = shown.exactCenterX() + shown.width() * dx * (0.08f * i - 0.4f)
            val y = shown.exactCenterY() + shown.height() * dy * (0.08f * i - 0.4f)
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** Puts [text] into the text field with id name [name] (or inside the view of that name). */
    fun type(name: String, text: String) {
        val field = field(name)
        field.requestFocus()
        field.setText(text)
    }

    @Suppress("DEPRECATION")
    fun back() = activity.onBackPressed()

    /** Closes the app as the user does before starting it again: the activity goes through to its end. */
    fun close() { controller.pause().stop().destroy() }

    /** Turns the phone: the activity is destroyed and made again with its saved state, as on a rotation. */
    fun rotate() { controller.recreate() }

    /** Closes the app as the user does and starts MainActivity again, as the phone's launcher does. */
    fun restart() { close(); controller = Robolectric.buildActivity(MainActivity::class.java).setup() }

    /**
     * Hands the activity a VIEW intent for [uri], as a tapped link does: the phone pauses it around the delivery.
     * An intent: URI is the intent it writes (e.g. a notification's extras).
     */
    fun link(uri: String) {
        controller.pause().newIntent(if (uri.startsWith("intent:")) Intent.parseUri(uri, Intent.URI_INTENT_SCHEME) else Intent(Intent.ACTION_VIEW, Uri.parse(uri))).resume()
    }

    /** Presses the keyboard's Done on the text field with id name [name] (or inside the view of that name). */
    fun done(name: String) = field(name).onEditorAction(EditorInfo.IME_ACTION_DONE)

    private fun field(name: String): EditText {
        val view = find(name) ?: throw IllegalArgumentException("no visible field '$name'")
        return view as? EditText ?: visible(view).filterIsInstance<EditText>().firstOrNull()
            ?: throw IllegalArgumentException("'$name' is no text field")
    }

    /** The visible screen: one line a view with an id name or a text, top to bottom. */
    fun show(): String = buildString {
        for (root in roots()) for (v in visible(root)) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            if (id == null && text == null) continue
            val at = at(v)
            append(v.javaClass.simpleName)
            id?.let { append(" #").append(it) }
            text?.let { append(" \"").append(it.replace("\n", "\\n")).append('"') }
            append(" @").append(at[0]).append(',').append(at[1]).append('\n')
        }
    }

    /** Saves the screen as a PNG: each window that shows, in order at its place, dimmed behind a dialog that asks so. */
    fun shot(file: File): File {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (root in roots()) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = at(root)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs one action line; returns what to print. */
    fun act(line: String): String {
        val parts = line.trim().split(Regex("\\s+"), limit = 3)
        val arg = parts.getOrNull(1)
        return when (parts[0]) {
            "tap" -> {
                val name = line.trim().substringAfter(' ').trim()
                val nth = Regex("(.+?)\\s+(\\d+)").matchEntire(name)?.takeIf { find(name) == null }?.groupValues
                if (nth != null) tap(nth[1], nth[2].toInt()) else tap(name)
                settle(); "tapped $arg"
            }
            "swipe" -> {
                val name = line.trim().substringAfter(' ').substringBeforeLast(' ').trim()
                swipe(name, line.trim().substringAfterLast(' '))
                settle(); "swiped $name"
            }
            "restart" -> { restart(); settle(); "restarted" }
            "type" -> { type(arg!!, parts.getOrElse(2) { "" }); settle(); "typed into $arg" }
            "back" -> { back(); settle(); "back" }
            "wait" -> { wait(arg!!.toDouble()); "waited $arg s" }
            "show" -> show()
            "shot" -> "saved ${shot(File(arg!!)).absolutePath}"
            "done" -> { done(arg!!); settle(); "pressed Done in $arg" }
            "link" -> { link(arg!!); settle(); "linked $arg" }
            else -> throw IllegalArgumentException("unknown action '${parts[0]}'")
        }
    }

    private fun settle() = wait(0.3)

    private fun find(name: String): View? {
        val all = roots().flatMap { visible(it) }
        return names.firstNotNullOfOrNull { n -> all.lastOrNull { n(it) == name } }
    }

    /** A view's names, in the order a name is looked up: id name, text, content description. */
    private val names =
        listOf<(View) -> String?>(::idName, { (it as? TextView)?.text?.toString() }, { it.contentDescription?.toString() })

    /** Where [v] shows on the screen: its place in its window, the window placed by its gravity as the phone does. */
    private fun at(v: View): IntArray {
        val (root, screen, frame) = Triple(v.rootView, activity.window.decorView, Rect())
        val params = root.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
        Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, screen.width, screen.height), params.x, params.y, frame)
        return IntArray(2).also { v.getLocationInWindow(it); it[0] += frame.left; it[1] += frame.top }
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun visible(v: View): List<View> =
        if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    /** Every window's root view, the activity's first (dialogs and sheets come above it). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }.ifEmpty { listOf(activity.window.decorView) }
    }

    /** MainActivity's NavController, as the app's screens find it. */
    val nav: NavController
        get() = ((activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.main_container) as NavHostFragment).navController

    companion object {
        private const val STEP_MS = 20L
        private val DISAPPEARING = ViewGroup::class.java.getDeclaredField("mDisappearingChildren").apply { isAccessible = true }
        private val TRANSITIONING = ViewGroup::class.java.getDeclaredField("mTransitioningViews").apply { isAccessible = true }
        private val FINISH = ViewGroup::class.java.getDeclaredMethod("finishAnimatingView", View::class.java, android.view.animation.Animation::class.java).apply { isAccessible = true }

        /** Starts MainActivity as the phone's launcher does. */
        fun start() = Device(Robolectric.buildActivity(MainActivity::class.java).setup())
    }
}
