/*
 * Loads remote images into ImageViews with Glide, showing an animated shimmer placeholder while
 * the request runs and caching on disk with DiskCacheStrategy.ALL. Callers use loadUrlImage
 * directly, or loadUrlImageOrGone, which first decides whether the view is shown. Both send the
 * address through buildImageUrl, which appends fixed query parameters and optional size and GIF
 * format parameters.
 */
package ie.welvitec.welvitec_android.util

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

class ImageUtil {
    companion object {

        private const val AUTO_PARAMS = "&auto=compress"
        private const val GIF_IMAGE_PARAMS = "&fm=gif"

        @JvmStatic
        @JvmOverloads
        fun loadUrlImage(
            url: String,
            imageView: ImageView,
            width: Int? = null,
            height: Int? = null
        ) {
            // Each call builds a new shimmer drawable for its own placeholder.
            Glide.with(imageView.context)
                .load(buildImageUrl(url, width, height))
                .apply(RequestOptions().placeholder(createShimmerDrawable()))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageView)
        }

        @JvmStatic
        fun loadUrlImageOrGone(
            url: String?,
            imageView: ImageView
        ) {
            // Null and empty URLs hide the view instead of loading. A non-empty URL makes the view
            // visible first, which undoes an earlier GONE on the same view.
            if(url.isNullOrEmpty()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                loadUrlImage(url, imageView)
            }
        }

        /**
         * Parameters follow a literal '?', so the url is expected to have no query string of its
         * own. Height goes before width. Example: a url ending in 'a.gif' with width 200 and no
         * height gives url + '?q=75&auto=compress&w=200&fm=gif'.
         */
        private fun buildImageUrl(url: String, width: Int?, height: Int?): String {
            val sb = StringBuilder()
            sb.append(url)
            sb.append("?q=75")
            sb.append(AUTO_PARAMS)
            height?.let { sb.append("&h=$height") }
            width?.let { sb.append("&w=$width") }
            // The check is case-sensitive and runs on the raw url, so a url ending in 'GIF' gets
            // no format parameter.
            if (url.endsWith("gif")) {
                sb.append(GIF_IMAGE_PARAMS)
            }
            return sb.toString()
        }


        private fun buildShimmer(): Shimmer {
            return Shimmer.AlphaHighlightBuilder()
                .setDuration(1200)
                .setBaseAlpha(0.9f)
                .setHighlightAlpha(0.8f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build()
        }

        private fun createShimmerDrawable(): ShimmerDrawable {
            val shimmerDrawable = ShimmerDrawable()
            shimmerDrawable.setShimmer(buildShimmer())
            return shimmerDrawable
        }
    }
}
