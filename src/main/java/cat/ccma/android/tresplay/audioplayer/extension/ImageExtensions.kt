/*
 * Glide helpers that load images into an `ImageView` or fetch them as a `Bitmap`. `loadUrl` wraps
 * non-empty URLs with an accept header through `addImageHeader` and attaches a listener that
 * applies the result itself. `getBitmap` hands the bitmap, or null on failure, to a callback.
 */
package cat.ccma.android.tresplay.audioplayer.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

private const val ACCEPT_HEADER_KEY = "accept"
/**
 * Accept header sent with every image request; it lists WebP and SVG before other image types.
 */
private const val ACCEPT_HEADER_VALUE = "image/webp,image/svg+xml,image/*,*/*;q=0.8"

/**
 * Loads `url` into this view, showing `placeholder` while it loads when one is given. On failure,
 * `errorAction` runs only if a placeholder was also supplied.
 */
fun ImageView.loadUrl(url: String?, @DrawableRes placeholder: Int? = null, errorAction: (() -> Unit)? = null) {
    Glide.with(this.context).load(addImageHeader(url)).apply {
        placeholder?.let { placeholder(it) }
    }.addListener(object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true tells Glide the listener has handled the result, so the drawable must
            // be set here by hand.
            this@loadUrl.setImageDrawable(resource)
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // The failure path sets the placeholder as the background rather than the image, and
            // returning true stops Glide from applying its own error handling to the target.
            placeholder?.let {
                this@loadUrl.setBackgroundResource(it).also {
                    errorAction?.invoke()
                }
            }
            return true
        }
    }).into(this)
}

/**
 * A null or empty URL gives a null model, which sends the request down Glide's failure path.
 */
private fun addImageHeader(url: String?): GlideUrl? =
    if (!url.isNullOrEmpty()) {
        GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader(
                    ACCEPT_HEADER_KEY,
                    ACCEPT_HEADER_VALUE
                ).build()
        )
    } else {
        null
    }

/**
 * The callback receives null when the load fails; clearing the target does not invoke it.
 */
fun String.getBitmap(context: Context, callback: (Bitmap?) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(this)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback(null)
            }
        })
}
