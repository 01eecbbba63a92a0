/*
 * Styles a lives list row as either playable or unavailable. changeAvailableInterface first sets
 * the progress bar visibility and then calls one of two private helpers. Each helper rewrites the
 * play icon, the not-available label, the progress, the track colour and the title colour. A row
 * counts as available only when the channel flag is set, a current programme exists, and the
 * programme's geo list contains TOTS or contains the programme's own geo other than UNKNOWN.
 */
package cat.ccma.android.tresplay.lives.ui.extensions

import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.getProgressTime
import cat.ccma.android.tresplay.data.model.util.TypeDevice
import cat.ccma.android.tresplay.feature.lives.databinding.LivesLeftListItemBinding
import cat.ccma.android.tresplay.lives.model.ArafemVO
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.GeoTypeVO
import cat.ccma.android.tresplay.lives.model.LiveTypeVO

fun LivesLeftListItemBinding.changeAvailableInterface(channel: ChannelVO, deviceType: TypeDevice) {
    liveProgressBar.visibility = if (channel.showProgress) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // Examples: list [CATALUNYA] with geo CATALUNYA is available. List [ESPANYA] with geo
    // CATALUNYA is unavailable. List [UNKNOWN] with geo UNKNOWN is unavailable through the UNKNOWN
    // branch.
    if (channel.isAvailable) {
        channel.arafem?.let {  arafem ->
            if (arafem.geoTypesList.contains(GeoTypeVO.TOTS)) {
                showAvailableViews(arafem)
            } else if (arafem.geoTypesList.contains(arafem.geo)) {
                when (arafem.geo) {
                    GeoTypeVO.TOTS,
                    GeoTypeVO.ESPANYA,
                    GeoTypeVO.CATALUNYA -> {
                        showAvailableViews(arafem)
                    }

                    // UNKNOWN means unavailable even when it appears in the list.
                    GeoTypeVO.UNKNOWN -> {
                        showUnAvailableViews(deviceType)
                    }
                }
            } else {
                showUnAvailableViews(deviceType)
            }
        } ?: showUnAvailableViews(deviceType)
    } else {
        showUnAvailableViews(deviceType)
    }
}

/**
 * Hides the play icon and description and shows the not-available text. It also replaces the title
 * with the unavailable message and the thumbnail with a placeholder drawable.
 */
private fun LivesLeftListItemBinding.showUnAvailableViews(deviceType: TypeDevice) {
    liveLeftContainer.visibility = View.VISIBLE
    liveImageViewPlayIcon.visibility = View.GONE
    liveLeftDescriptionLabel?.visibility = View.GONE
    channelTextViewNotAvailable.visibility = View.VISIBLE
    channelTextViewNotAvailable.text =
        channelTextViewNotAvailable.context.resources.getString(R.string.no_disponible)
    // Progress comes from getProgressTime with both times null rather than from any programme.
    liveProgressBar.progress = getProgressTime(null,null).toInt()
    liveProgressBar.setTrackColor(
        ContextCompat.getColor(liveProgressBar.context,
            cat.ccma.android.tresplay.common.R.color.lives_progress_dark_background_color
        )
    )
    liveTitleLabel.text = liveTitleLabel.context.getString(R.string.info_c33_unavailable)
    // Mobile uses the regular font weight and tablet the medium one.
    liveTitleLabel.typeface = when (deviceType) {
        TypeDevice.MOBILE -> ResourcesCompat.getFont(
            liveTitleLabel.context,
            R.font.roboto_regular
        )

        TypeDevice.TABLET -> ResourcesCompat.getFont(
            liveTitleLabel.context,
            R.font.roboto_medium
        )
    }
    when (deviceType) {
        TypeDevice.MOBILE -> {
        }

        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time. Mobile keeps whatever title size it already had.
        TypeDevice.TABLET -> {
            liveTitleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                liveTitleLabel.context.resources.getDimension(cat.ccma.android.tresplay.feature.lives.R.dimen.lives_unavailable_program_title_text_size))
        }
    }
    liveTitleLabel.setTextColor(
        ContextCompat.getColor(
            liveTitleLabel.context,
            R.color.lives_program_title_unavailable_text_color
        )
    )
    liveThumbnailImageView.setImageDrawable(
        ContextCompat.getDrawable(
            liveThumbnailImageView.context,
            R.drawable.ic_live_unavailabe_background
        )
    )
}

/**
 * Radio gets a headphone icon and every other live type the play icon. The when is exhaustive, so
 * a new LiveTypeVO constant needs a branch here.
 */
private fun LivesLeftListItemBinding.showAvailableViews(arafemVO: ArafemVO) {
    liveImageViewPlayIcon.background = when (arafemVO.tipus) {
        LiveTypeVO.VIDEO,
        LiveTypeVO.OCA,
        LiveTypeVO.GOOD_MORNING,
        LiveTypeVO.FASTCHANNEL -> {
            ContextCompat.getDrawable(
                liveImageViewPlayIcon.context,
                cat.ccma.android.tresplay.feature.lives.R.drawable.ic_live_play
            )
        }

        LiveTypeVO.RADIO -> {
            ContextCompat.getDrawable(
                liveImageViewPlayIcon.context,
                cat.ccma.android.tresplay.feature.lives.R.drawable.ic_live_head_phone
            )
        }
    }
    liveImageViewPlayIcon.visibility = View.VISIBLE
    channelIconImageView.visibility = View.VISIBLE
    channelTextViewNotAvailable.visibility = View.GONE

    // Progress is derived from the programme's start and end times.
    liveProgressBar.progress = getProgressTime(arafemVO.startTime,arafemVO.endTime).toInt()
    liveProgressBar.setTrackColor(
        ContextCompat.getColor(liveProgressBar.context,
            cat.ccma.android.tresplay.common.R.color.lives_progress_light_background_color
        )
    )
    liveTitleLabel.setTextColor(
        ContextCompat.getColor(
            liveTitleLabel.context,
            cat.ccma.android.tresplay.feature.lives.R.color.lives_program_title_available_text_color
        )
    )
    // The description label is nullable, so it is updated only when the inflated layout has it. An
    // empty chapter title hides the label.
    liveLeftDescriptionLabel?.let { textView ->
        if (arafemVO.titolCapitol.isNotEmpty()) {
            textView.setText(arafemVO.titolCapitol)
            textView.visibility = View.VISIBLE
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    cat.ccma.android.tresplay.feature.lives.R.color.lives_program_title_available_text_color
                )
            )
        }else {
            textView.visibility = View.GONE
        }
    }
}
