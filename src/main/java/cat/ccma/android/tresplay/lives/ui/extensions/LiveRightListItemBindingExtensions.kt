/*
 * Extension functions on the lives row binding that switch one live-channel list row between an
 * available and an unavailable look. changeAvailableInterface is the only public entry point: it
 * checks the channel's availability flag, its current broadcast (arafem) and the geo rules, then
 * calls one of the two private helpers. The available helper fills the play icon, progress and
 * text colours from the broadcast. The unavailable helper shows the not-available text, a darker
 * track, a placeholder title and thumbnail, and device-specific title styling.
 */
package cat.ccma.android.tresplay.lives.ui.extensions

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import cat.ccma.android.tresplay.common.extension.getProgressTime
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.feature.lives.R
import cat.ccma.android.tresplay.feature.lives.databinding.LivesRightListItemBinding
import cat.ccma.android.tresplay.lives.model.ArafemVO
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.GeoTypeVO
import cat.ccma.android.tresplay.lives.model.LiveTypeVO
import cat.ccma.android.tresplay.common.R as CommonR

/**
 * Progress bar visibility is set before any branch, so showProgress decides it on both the
 * available and unavailable paths.
 */
fun LivesRightListItemBinding.changeAvailableInterface(channel: ChannelVO, deviceType: TypeDevice) {
    liveProgressBar.visibility = if (channel.showProgress) View.VISIBLE else View.GONE
    if (channel.isAvailable) {
        channel.arafem?.let {
            when {
                // If the allowed geo list contains TOTS, the row is shown as available whatever
                // the broadcast's own geo is.
                it.geoTypesList.contains(GeoTypeVO.TOTS) -> showAvailableViews(it)
                // Otherwise the broadcast's geo must itself be in the list; e.g. geo ESPANYA with
                // list [CATALUNYA, ESPANYA] shows available, while list [CATALUNYA] falls to the
                // else branch.
                it.geoTypesList.contains(it.geo) -> {
                    when (it.geo) {
                        GeoTypeVO.CATALUNYA -> {
                            showAvailableViews(it)
                        }
                        GeoTypeVO.ESPANYA -> {
                            showAvailableViews(it)
                        }
                        GeoTypeVO.TOTS -> {
                            showAvailableViews(it)
                        }
                        // An UNKNOWN geo counts as unavailable even when it appears in the allowed
                        // list.
                        GeoTypeVO.UNKNOWN -> {
                            showUnAvailableViews(deviceType)
                        }
                    }
                }
                else -> showUnAvailableViews(deviceType)
            }
        } ?: showUnAvailableViews(deviceType)
    } else {
        // A channel flagged as not available is shown unavailable without looking at its
        // broadcast.
        showUnAvailableViews(deviceType)
    }
}


private fun LivesRightListItemBinding.showAvailableViews(arafem: ArafemVO) {
    // Radio broadcasts get the headphone icon and the other four live types get the play icon;
    // with no else branch, the compiler requires this when to cover every LiveTypeVO value.
    liveImageViewPlayIcon.background = when(arafem.tipus) {
        LiveTypeVO.VIDEO -> ContextCompat.getDrawable(liveImageViewPlayIcon.context, R.drawable.ic_live_play)
        LiveTypeVO.OCA -> ContextCompat.getDrawable(liveImageViewPlayIcon.context, R.drawable.ic_live_play)
        LiveTypeVO.GOOD_MORNING -> ContextCompat.getDrawable(liveImageViewPlayIcon.context, R.drawable.ic_live_play)
        LiveTypeVO.FASTCHANNEL -> ContextCompat.getDrawable(liveImageViewPlayIcon.context, R.drawable.ic_live_play)
        LiveTypeVO.RADIO -> ContextCompat.getDrawable(liveImageViewPlayIcon.context, R.drawable.ic_live_head_phone)
    }
    liveImageViewPlayIcon.visibility = View.VISIBLE
    channelIconImageView.visibility = View.VISIBLE
    channelTextViewNotAvailable.visibility = View.GONE
    // Progress comes from the broadcast's start and end times through getProgressTime and is cut
    // to an Int for the bar.
    liveProgressBar.progress = getProgressTime(arafem.startTime, arafem.endTime).toInt()
    liveProgressBar.trackColor = ContextCompat.getColor(liveProgressBar.context, CommonR.color.lives_progress_light_background_color)
    liveTitleLabel.setTextColor(ContextCompat.getColor(liveTitleLabel.context, R.color.lives_program_title_available_text_color))
    // The description label is nullable in the binding, so it is only touched when the inflated
    // layout has it.
    liveDescriptionLabel?.let {
        // An empty chapter title hides the description instead of showing a blank line.
        if (arafem.titolCapitol.isNotEmpty()) {
            it.text = arafem.titolCapitol
            it.visibility = View.VISIBLE
            it.setTextColor(ContextCompat.getColor(liveDescriptionLabel.context, R.color.lives_program_title_available_text_color))
        } else {
            it.visibility = View.GONE
        }
    }
}

/**
 * Used both when the channel is flagged unavailable and when its broadcast is missing or
 * geo-blocked.
 */
private fun LivesRightListItemBinding.showUnAvailableViews(deviceType: TypeDevice) {
    liveRightContainer.visibility = View.VISIBLE
    liveImageViewPlayIcon.visibility = View.GONE
    liveDescriptionLabel?.let {
        it.visibility = View.GONE
    }
    channelTextViewNotAvailable.visibility = View.VISIBLE
    channelTextViewNotAvailable.text = channelTextViewNotAvailable.context.resources.getString(CommonR.string.no_disponible)
    // With no broadcast times, the bar's progress is taken from getProgressTime called with null
    // start and end.
    liveProgressBar.progress = getProgressTime(null, null).toInt()
    liveProgressBar.trackColor = ContextCompat.getColor(liveProgressBar.context, CommonR.color.lives_progress_dark_background_color)
    liveTitleLabel.text = liveTitleLabel.context.getString(CommonR.string.info_c33_unavailable)
    // Tablets use the medium font for the placeholder title and phones the regular one.
    liveTitleLabel.typeface = when (deviceType) {
        TypeDevice.TABLET -> ResourcesCompat.getFont(liveTitleLabel.context, CommonR.font.roboto_medium)
        TypeDevice.MOBILE -> ResourcesCompat.getFont(liveTitleLabel.context, CommonR.font.roboto_regular)
    }
    // Only tablets get a different title size, read in pixels from a dimension resource; phones
    // keep the size from the layout.
    when (deviceType) {
        TypeDevice.TABLET -> liveTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            liveTitleLabel.context.resources.getDimension(R.dimen.lives_unavailable_program_title_text_size))
        TypeDevice.MOBILE -> {
            // nothing on mobile
        }
    }
    liveTitleLabel.setTextColor(
        ContextCompat.getColor(
            liveTitleLabel.context,
            CommonR.color.lives_program_title_unavailable_text_color
        )
    )
    // The thumbnail is replaced with the unavailable background drawable.
    liveThumbnailImageView.setImageDrawable(
        ContextCompat.getDrawable(
            liveThumbnailImageView.context,
            CommonR.drawable.ic_live_unavailabe_background
        )
    )
}
