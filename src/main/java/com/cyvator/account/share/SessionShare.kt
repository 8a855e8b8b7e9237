/*
 * Renders a session's stats into an offscreen view, saves it as a PNG in the external cache and
 * returns a content Uri for sharing. Inflating, binding, measuring and layout all happen when the
 * function is called. Drawing the bitmap and writing the file run on the io scheduler only once
 * the Single is subscribed, and the Uri is delivered on the main thread. getUri turns the saved
 * file into a FileProvider Uri.
 */
package com.cyvator.account.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.cyvator.account.items.SessionStatsItem
import com.cyvator.binding2.StatsBinding
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.createBitmap
import com.cyvator.extensions.layoutInflater
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

fun createShareImage(context: Context, sessionStats: PerformanceStatsDto, userName: String): Single<Uri> {
    val view = context.layoutInflater.inflate(R.layout.layout_last_class_stats, null, false)
    val viewBinding = androidx.databinding.DataBindingUtil.bind<StatsBinding>(view)
    val adapter = CarouselAdapter()
    viewBinding?.let {
        it.setSessionName(userName)
        // A missing time becomes empty text.
        it.setShareText(sessionStats.time ?: "")
        it.statsRecycler.layoutManager = LinearLayoutManager(context)
        it.statsRecycler.adapter = adapter
        it.executePendingBindings()
    }
    // The adapter holds a single stats item.
    adapter.setItem(SessionStatsItem(sessionStats))

    // An exact width with an unspecified height makes the view measure at the sheet width and take
    // the full height its content needs. layout then gives it the bounds that drawing uses.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.resources.getDimensionPixelSize(R.dimen.session_share_sheet_width), View.MeasureSpec.EXACTLY)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(widthMeasureSpec, heightMeasureSpec)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)

    // Nothing here runs until the Single is subscribed, and each subscription overwrites the same
    // stats.png.
    return Single.fromCallable(Callable {
        val bitmap = view.createBitmap()
        val file = File(context.externalCacheDir, "stats.png")
        val stream = FileOutputStream(file)
        try {
            // PNG is lossless, so the quality of 100 has no effect. finally closes the stream even
            // if compress throws, and that exception reaches the subscriber as an error.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
        } finally {
            stream.close()
        }
        file.getUri(context)
    })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

fun File.getUri(context: Context): Uri {
    // The authority is the package name plus ".provider". It must match a FileProvider declared in
    // the manifest, and that provider must expose the file's directory.
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", this)
}
