/*
 * Loads images into an ImageView with Glide, sending an Accept header that prefers WebP and SVG.
 * Both loaders show an optional placeholder and consume every callback by returning true. Glide
 * itself therefore applies neither the loaded image nor its error handling to the view, and the
 * listeners do that work instead.
 */
package cat.ccma.android.tresplay.common.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadUrl(
    url: String?,
    placeHolderId: Int? = null,
    errorAction: (() -> Unit)? = null
) {
    Glide.with(context)
        .load(addImageHeader(url))
        .apply {
            placeHolderId?.let { placeholder(it) }
        }
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // On failure the placeholder becomes the view background, and errorAction runs
                // only when a placeholder id was given.
                placeHolderId?.let { idPlaceHolder ->
                    setBackgroundResource(idPlaceHolder)
                    errorAction?.invoke()
                }
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Glide does not set the image because the listener returns true, so it is set
                // here.
                setImageDrawable(resource)
                return true
            }
        }).into(this)
}

fun ImageView.loadUrlReady(
    url: String?,
    placeHolderId: Int? = null,
    readyAction: ((Drawable) -> Unit)? = null,
    errorAction: (() -> Unit)? = null
) {
    Glide.with(context)
        .load(addImageHeader(url))
        .apply {
            placeHolderId?.let { placeholder(it) }
        }
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ) = true.also {
                placeHolderId?.let { idPlaceholder ->
                    setBackgroundResource(idPlaceholder)
                    errorAction?.invoke()
                }
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ) = true.also {
                // The view's image is never set here; the drawable goes only to readyAction, and
                // only when both are non-null.
                readyAction?.let { action ->
                    resource?.let { action.invoke(resource) }
                }
            }
        }).into(this)
}

private const val ACCEPT_HEADER_KEY = "accept"
/**
 * The q=0.8 weight ranks any other type below the listed image formats.
 */
private const val ACCEPT_HEADER_VALUE = "image/webp,image/svg+xml,image/*,*/*;q=0.8"

/**
 * A null or empty url yields a null model, which Glide reports as a failed load, so it reaches
 * onLoadFailed.
 */
private fun addImageHeader(url: String?) = if (url.isNullOrEmpty()) null
else GlideUrl(
    url,
    LazyHeaders.Builder()
        .addHeader(ACCEPT_HEADER_KEY, ACCEPT_HEADER_VALUE)
        .build()
)
