/*
 * Collects top-level helpers shared by the app's screens. They build MediaStore content URIs from
 * row IDs, decode bitmaps and video frames, and load thumbnails with Glide or Coil. Image views
 * show selection state through a translucent overlay from applyColorFilter paired with a stroke
 * width on ShapeableImageView, and both the load-and-border helpers and changeSelectionUi toggle
 * those same two properties. The remaining functions format dates, numbers, device details and
 * package details, and wrap small view, animation and intent setups. The functions share no state.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.annotation.SuppressLint
import android.app.Application
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.imageview.ShapeableImageView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import coil.ImageLoader
import coil.fetch.VideoFrameUriFetcher
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import timber.log.Timber

/**
 * PNG is lossless, so the quality argument 100 has no effect, and the whole encoded image is held
 * in memory.
 */
fun Bitmap.generateByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}

/**
 * Appends this MediaStore row ID to the images collection on the "external_primary" volume. For
 * example, ID 42 gives a URI ending in "/42".
 */
fun Long.generateNewUri(): Uri {
    return ContentUris.withAppendedId(
        MediaStore.Images.Media.getContentUri("external_primary"),
        this
    )
}

/**
 * Works like generateNewUri but against the video collection, so the ID must come from a video
 * row.
 */
fun Long.generateNewUriForVideo(): Uri {
    return ContentUris.withAppendedId(
        MediaStore.Video.Media.getContentUri("external_primary"),
        this
    )
}

fun Int.getSizeWithAtLeast2Digits() = "$this"

@Throws(IOException::class)
fun Uri.getBitmap(resolver: ContentResolver): Bitmap {
    val bitmap: Bitmap
    // Below API 28 the older MediaStore decoder is used, because ImageDecoder exists only from API
    // 28.
    if (android.os.Build.VERSION.SDK_INT < 28) {
        bitmap = MediaStore.Images.Media.getBitmap(resolver, this)
    } else {
        val source = ImageDecoder.createSource(resolver, this)
        // Mutable output is requested because ImageDecoder otherwise returns an immutable bitmap
        // that cannot be edited.
        bitmap = ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
            decoder.isMutableRequired = true
        }
    }
    return bitmap
}

@SuppressLint("ClickableViewAccessibility")
fun ImageView.showImageDialogPreview() {
    val factory = LayoutInflater.from(this.context)
    val view = factory.inflate(R.layout.view_image_previewer, null)
    val previewerImageView = view.findViewById<ImageView>(R.id.previewer_image)
    // Removes the tint from the thumbnail before its drawable is copied into the dialog.
    this.clearColorFilter()
    previewerImageView.load(this.drawable)
    val builder = Dialog(this.context, R.style.ImagePreviewerTheme)
    // The dialog window takes this view's background, and the !! throws if the dialog has no
    // window.
    builder.window!!.setBackgroundDrawable(this.background)
    builder.setContentView(view)
    // The dialog is shown once the listener is set; this
    // replaces any earlier touch listener on the view.
    this.setOnTouchListener { v, event ->
        Timber.d("Called")
        if (builder.isShowing) {
            // While the preview is up, the scrolling parent is stopped from intercepting the
            // gesture, so the list does not scroll under a held finger.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Lifting or cancelling the touch returns control to the parent and closes the
                    // preview, which makes this a press-and-hold preview.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    builder.dismiss()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        false
    }
    builder.show()
}

fun ImageView.loadImageAndShowImage(uri: String) {

    // Coil loads asynchronously, so the image appears after this function returns.
    this.context.imageLoader.enqueue(ImageRequest.Builder(this.context)
        .data(uri)
        .target(this)
        .build())

    this.show()
}

fun ShapeableImageView.loadImageAndCheckFilter(
    showBorder:Boolean,
    uri: String,
    dateModified: Long
){
    // Passing dateModified into the cache key means an edited file at the same URI is reloaded
    // rather than served from the cache.
    this.loadImageWithUri(uri, dateModified)
    // A selected item gets the translucent overlay plus a 1px stroke, and an unselected item has
    // both removed.
    if (showBorder) {
        this.applyColorFilter()
        this.strokeWidth = 1.0F
    } else {
        this.strokeWidth = 0.0F
        this.clearColorFilter()
    }
    this.show()
}

/** The plain-call form of the extension above, as some callers write it. */
@JvmName("loadImageIntoAndCheckFilter")
fun loadImageAndCheckFilter(imageView: ShapeableImageView, showBorder: Boolean, uri: String, dateModified: Long) =
    imageView.loadImageAndCheckFilter(showBorder, uri, dateModified)

fun ShapeableImageView.loadVideoThumbnailAndCheckFilter(
    showBorder:Boolean = false,
    uri: String,
){

    // Glide takes the frame time in microseconds, so 500000 picks the frame at half a second into
    // the video.
    val options = RequestOptions()
        .frame(500000)
        .override(200, 200)
    // The cache key is the URI alone, so a cached thumbnail is reused for as long as the URI stays
    // the same.
    Glide.with(this.context).asBitmap().apply(options).load(uri).diskCacheStrategy(
        DiskCacheStrategy.ALL).signature(ObjectKey(uri)).error(R.drawable.broken_video_512_full_cover).into(this)

    if (showBorder) {
        this.applyColorFilter()
        this.strokeWidth = 1.0F
    } else {
        this.strokeWidth = 0.0F
        this.clearColorFilter()
    }
    this.show()
}

fun ImageView.loadImageWithUri(uri: String, timeStamp: Long) {
    // Images are downsampled to 300x300, and RESOURCE caches only that decoded result on disk, not
    // the source file.
    Glide
        .with(this)
        .asBitmap()
        .load(uri)
        .override(300, 300)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .signature(ObjectKey("$uri$timeStamp"))
        .error(R.drawable.corrupted_image)
        .into(this)
}

fun ImageView.loadVideoThumbnailWithGlide(uri: String) {
    // Uses the same frame, size and cache key as loadVideoThumbnailAndCheckFilter, without the
    // border handling.
    val options = RequestOptions()
        .frame(500000)
        .override(200, 200)
   Glide.with(this).asBitmap().apply(options).load(uri).diskCacheStrategy(
       DiskCacheStrategy.ALL).signature(ObjectKey(uri)).error(R.drawable.broken_video_512_full_cover).into(this)
}

fun Button.updateDeleteButtonText(number: Int) {
    // The number fills the format argument of the delete_with_num string.
    this.text = this.resources.getString(R.string.delete_with_num, number)
}

fun isValidEmail(target: CharSequence?): Boolean {
    // Null or empty input returns false without running the pattern.
    return if (target.isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}

fun ImageView.applyColorFilter() {
    // SRC_OVER paints the translucent colour on top of the image, dimming it rather than replacing
    // it.
    this.setColorFilter(
        ContextCompat.getColor(this.context, R.color.color65TransparentPrimary),
        PorterDuff.Mode.SRC_OVER
    )
}

/**
 * The check is inclusive for 30 and strict for any other value. On an API 29 device,
 * hasSdkHigherThan(29) is false and hasSdkHigherThan(28) is true. On API 30, hasSdkHigherThan(30)
 * is true.
 */
fun hasSdkHigherThan(sdkType: Int) = if (30 == sdkType) {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
} else {
    Build.VERSION.SDK_INT > sdkType
}

fun ImageView.changeSelectionUi(
    selectionState: Boolean,
    checkImage: ImageView
) {
    // True hides the check image and removes the overlay, and false shows both.
    checkImage.visibility = if (selectionState) View.GONE else View.VISIBLE
    if (selectionState) this.clearColorFilter() else this.applyColorFilter()
}

fun ShapeableImageView.changeSelectionUi(showBorder: Boolean) {
    // The mapping is the reverse of loadImageAndCheckFilter: true removes the stroke and overlay,
    // and false adds them.
    if (showBorder) {
        this.strokeWidth = 0.0F
        this.clearColorFilter()
    } else {
        this.strokeWidth = 1.0F
        this.applyColorFilter()
    }
}

fun String.areDigitsOnly(): Boolean {
    // Accepts one or more ASCII digits and nothing else, so "123" matches while "" and "12a" do
    // not.
    val pattern = Pattern.compile("[0-9]+")
    return pattern.matcher(this).matches()
}

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // The match is case-sensitive. Manufacturer "Maker" with model "Maker M1" gives "MAKER M1",
    // but manufacturer "maker" with the same model gives "MAKER Maker M1".
    return if (model.contains(manufacturer, ignoreCase = false)) {
        model.uppercase(Locale.getDefault())
    } else {
        (manufacturer.uppercase(Locale.ROOT)) + " " + model
    }
}

fun getAndroidOSVersion(): String {
    val release = Build.VERSION.RELEASE
    val sdkVersion = Build.VERSION.SDK_INT
    return "Android SDK: $sdkVersion ($release)"
}

/**
 * Uses a 12-hour clock with no AM/PM marker, and the pattern's trailing space stays in the output.
 */
fun getTime() = SimpleDateFormat(
    "dd/MM hh:mm:ss ", Locale.getDefault()
).format(Date())

/**
 * The timestamp is milliseconds since the epoch. These formatters use the device's default locale
 * and time zone, so month names and day boundaries follow the device.
 */
fun getMonthAndYearFromTimestamp(timestamp: Long): String =
    SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date(timestamp))

fun getDateFromTimestamp(timestamp: Long): String =
    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(timestamp))

fun getFormatedDateFromTimestamp(timestamp: Long): String =
    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(timestamp))

/**
 * DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5 gives "4".
 */
fun Float.getProgressWithoutDecimal(): String = DecimalFormat("#").format(this)

fun Float.roundOffDecimal(): Float {
    // Locale.ROOT keeps '.' as the separator so toFloat can parse the text under any locale. FLOOR
    // rounds toward negative infinity, so 3.149 becomes 3.14 and -1.231 becomes -1.24.
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
    df.roundingMode = RoundingMode.FLOOR
    return df.format(this).toFloat()
}

fun <T> isBothListsEqual(first: List<T>, second: List<T>): Boolean {
    // The size check is needed because zip stops at the shorter list, so [1, 2] and [1, 2, 3]
    // would otherwise match. Two empty lists count as equal.
    return if (first.size != second.size) false else {
        first.zip(second).all {
            it.first == it.second
        }
    }
}

suspend fun Uri.getVideoFrameFromUri(context: Context): Bitmap {
    // A new loader with a video-frame fetcher is built on every call.
    val loader = ImageLoader.Builder(context)
        .componentRegistry { add(VideoFrameUriFetcher(context)) }
        .build()
    val request = ImageRequest.Builder(context)
            .data(this)
            .build()
    // A failed request produces a result that is not a SuccessResult, and this cast then throws
    // ClassCastException. The next cast throws the same way if the drawable is not a
    // BitmapDrawable.
    val result = (loader.execute(request) as SuccessResult).drawable
    return (result as BitmapDrawable).bitmap
}

fun Application.providesAppVersion():String {
    return try {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        // A missing package gives "NA", but a null versionName throws through the !! instead.
        pInfo.versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        "NA"
    }
}

fun Application.providesAppVersionCode(): String{
    try {
        val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        // The int versionCode is used up to API 29, and longVersionCode above that.
        return if (android.os.Build.VERSION.SDK_INT <= 29) {
            pInfo.versionCode.toString() + ""
        } else {
            pInfo.longVersionCode.toString() + ""
        }
    } catch (e: PackageManager.NameNotFoundException) {
        return "NA"
    }
}


fun ShapeableImageView.setShapeAppearanceModelWithRadius(radius:Int){
    // toBuilder keeps the existing shape settings and replaces only the four corner sizes, which
    // are given in pixels.
    this.shapeAppearanceModel = this.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(radius.toFloat())
        .build()
}

// Only spanCount is applied; count is not used by the grid.
fun RecyclerView.setUpRecyclerViewWithoutAdapter(count: Int = 2, spanCount: Int = 5) {
    // Scrolling starts enabled, and callers can switch it off through the manager.
    this.layoutManager = NoScrollingGridLayoutManager(this.context, spanCount)
}

fun LottieAnimationView.setCheckAnimation(){
    this.setAnimation(R.raw.lottie_check_anim_2)
    // Zero repeats means the animation plays once and stops.
    this.repeatCount = 0
    this.playAnimation()
}

/**
 * Opens the url in the browser; nothing happens when no app can show it.
 */
fun openWebUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
