/*
 * Gives typed access to the views of the audio_player_shrink_view layout, so callers need not look
 * each one up by ID. Callers get an instance from one of the two inflate methods, which inflate
 * the layout and pass its root to bind, or they call bind directly on a view tree they inflated
 * themselves. bind looks up the child views by resource ID in a fixed order and, if a required one
 * is absent, throws an exception naming it instead of returning a partly filled binding. The
 * constructor is private, so every instance comes from bind, and its final fields are set once and
 * never change afterwards.
 */
package cat.ccma.android.tresplay.audioplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.audioplayer.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each field is named
 * after its view ID with the separators dropped and the words joined in camel case, e.g.
 * audio_player__img__close becomes audioPlayerImgClose and audio_player__seek__duration becomes
 * audioPlayerSeekDuration.
 */
public final class AudioPlayerShrinkViewBinding implements ViewBinding {
    /**
     * Holds the same object as audioPlayerContainer, because bind passes the cast root view for
     * both constructor arguments.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout audioPlayerAdvertisingContainer;

    public final ConstraintLayout audioPlayerConstraintContainer;

    /**
     * Not a child of the root but the root itself, since the layout's top element carries the
     * audio_player__container ID.
     */
    public final ConstraintLayout audioPlayerContainer;

    public final ConstraintLayout audioPlayerContainerControlMusic;

    public final ConstraintLayout audioPlayerContainerDuration;

    public final LinearLayout audioPlayerContainerError;

    public final ConstraintLayout audioPlayerContainerInfoMusic;

    /**
     * Declared as the AppCompat LinearLayoutCompat rather than LinearLayout, so the view in the
     * layout must be of that class or bind fails with a ClassCastException.
     */
    public final LinearLayoutCompat audioPlayerContainerLiveIcons;

    public final LinearLayout audioPlayerContainerLoading;

    public final Guideline audioPlayerGuidelineEndAdvertisingInfo;

    public final Guideline audioPlayerGuidelineEndInfo;

    /**
     * The only field that may be null: bind looks it up but never checks the result, so code using
     * it must test for null first.
     */
    public final Guideline audioPlayerGuidelineStartMediaButtons;

    public final ImageView audioPlayerImgAdvertisingPlayPauseButton;

    public final ImageView audioPlayerImgAdvertisingSkipButton;

    public final ImageView audioPlayerImgClose;

    public final ImageView audioPlayerImgForwardButton;

    public final ImageView audioPlayerImgImageLive;

    public final ImageView audioPlayerImgImageMusic;

    public final ImageView audioPlayerImgPlayPauseButton;

    public final ImageView audioPlayerImgRewindButton;

    public final TextView audioPlayerLabelAdvertisingSubtitle;

    public final TextView audioPlayerLabelAdvertisingTitle;

    public final TextView audioPlayerLabelError;

    public final TextView audioPlayerLabelSubtitleMusic;

    public final TextView audioPlayerLabelTimeElapsed;

    public final TextView audioPlayerLabelTitleMusic;

    public final TextView audioPlayerLabelTotalDuration;

    public final ProgressBar audioPlayerProgressLoading;

    public final SeekBar audioPlayerSeekDuration;

    /**
     * Only stores references and performs no lookup or check of its own, so it relies on bind
     * having rejected every missing required view. Many parameters share a type, e.g. five
     * ConstraintLayouts in a row, so swapping two arguments would still compile but would bind the
     * wrong views.
     */
    private AudioPlayerShrinkViewBinding(ConstraintLayout rootView, ConstraintLayout audioPlayerAdvertisingContainer, ConstraintLayout audioPlayerConstraintContainer, ConstraintLayout audioPlayerContainer, ConstraintLayout audioPlayerContainerControlMusic, ConstraintLayout audioPlayerContainerDuration, LinearLayout audioPlayerContainerError, ConstraintLayout audioPlayerContainerInfoMusic, LinearLayoutCompat audioPlayerContainerLiveIcons, LinearLayout audioPlayerContainerLoading, Guideline audioPlayerGuidelineEndAdvertisingInfo, Guideline audioPlayerGuidelineEndInfo, Guideline audioPlayerGuidelineStartMediaButtons, ImageView audioPlayerImgAdvertisingPlayPauseButton, ImageView audioPlayerImgAdvertisingSkipButton, ImageView audioPlayerImgClose, ImageView audioPlayerImgForwardButton, ImageView audioPlayerImgImageLive, ImageView audioPlayerImgImageMusic, ImageView audioPlayerImgPlayPauseButton, ImageView audioPlayerImgRewindButton, TextView audioPlayerLabelAdvertisingSubtitle, TextView audioPlayerLabelAdvertisingTitle, TextView audioPlayerLabelError, TextView audioPlayerLabelSubtitleMusic, TextView audioPlayerLabelTimeElapsed, TextView audioPlayerLabelTitleMusic, TextView audioPlayerLabelTotalDuration, ProgressBar audioPlayerProgressLoading, SeekBar audioPlayerSeekDuration) {
        this.rootView = rootView;
        this.audioPlayerAdvertisingContainer = audioPlayerAdvertisingContainer;
        this.audioPlayerConstraintContainer = audioPlayerConstraintContainer;
        this.audioPlayerContainer = audioPlayerContainer;
        this.audioPlayerContainerControlMusic = audioPlayerContainerControlMusic;
        this.audioPlayerContainerDuration = audioPlayerContainerDuration;
        this.audioPlayerContainerError = audioPlayerContainerError;
        this.audioPlayerContainerInfoMusic = audioPlayerContainerInfoMusic;
        this.audioPlayerContainerLiveIcons = audioPlayerContainerLiveIcons;
        this.audioPlayerContainerLoading = audioPlayerContainerLoading;
        this.audioPlayerGuidelineEndAdvertisingInfo = audioPlayerGuidelineEndAdvertisingInfo;
        this.audioPlayerGuidelineEndInfo = audioPlayerGuidelineEndInfo;
        this.audioPlayerGuidelineStartMediaButtons = audioPlayerGuidelineStartMediaButtons;
        this.audioPlayerImgAdvertisingPlayPauseButton = audioPlayerImgAdvertisingPlayPauseButton;
        this.audioPlayerImgAdvertisingSkipButton = audioPlayerImgAdvertisingSkipButton;
        this.audioPlayerImgClose = audioPlayerImgClose;
        this.audioPlayerImgForwardButton = audioPlayerImgForwardButton;
        this.audioPlayerImgImageLive = audioPlayerImgImageLive;
        this.audioPlayerImgImageMusic = audioPlayerImgImageMusic;
        this.audioPlayerImgPlayPauseButton = audioPlayerImgPlayPauseButton;
        this.audioPlayerImgRewindButton = audioPlayerImgRewindButton;
        this.audioPlayerLabelAdvertisingSubtitle = audioPlayerLabelAdvertisingSubtitle;
        this.audioPlayerLabelAdvertisingTitle = audioPlayerLabelAdvertisingTitle;
        this.audioPlayerLabelError = audioPlayerLabelError;
        this.audioPlayerLabelSubtitleMusic = audioPlayerLabelSubtitleMusic;
        this.audioPlayerLabelTimeElapsed = audioPlayerLabelTimeElapsed;
        this.audioPlayerLabelTitleMusic = audioPlayerLabelTitleMusic;
        this.audioPlayerLabelTotalDuration = audioPlayerLabelTotalDuration;
        this.audioPlayerProgressLoading = audioPlayerProgressLoading;
        this.audioPlayerSeekDuration = audioPlayerSeekDuration;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioPlayerShrinkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioPlayerShrinkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand below keeps the return value the inflated root. With
        // true, LayoutInflater returns parent instead, so bind would search parent's tree and cast
        // parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.audio_player_shrink_view, parent, false);
        if (attachToParent) {
            // addView without explicit params keeps the LayoutParams that inflate generated from
            // parent above.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioPlayerShrinkViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed and can be used to build the message below.
        int id;
        // A break missingId jumps past the return to the exception code at the end; the only
        // normal exit from the block is the return, so the code after it runs only after a failed
        // lookup.
        missingId: {
            id = R.id.audio_player__advertising_container;
            // findChildViewById searches rootView's descendants for the ID and returns null when
            // none matches. The result is cast to the declared type, so a view with the right ID
            // but another class throws a ClassCastException instead of being reported as missing.
            ConstraintLayout audioPlayerAdvertisingContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerAdvertisingContainer == null) {
                break missingId;
            }

            id = R.id.audio_player__constraint__container;
            ConstraintLayout audioPlayerConstraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerConstraintContainer == null) {
                break missingId;
            }

            // No lookup is needed because the root is this container; a root that is not a
            // ConstraintLayout throws a ClassCastException here before any later lookup runs.
            ConstraintLayout audioPlayerContainer = (ConstraintLayout) rootView;

            id = R.id.audio_player__container__control_music;
            ConstraintLayout audioPlayerContainerControlMusic = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerControlMusic == null) {
                break missingId;
            }

            id = R.id.audio_player__container__duration;
            ConstraintLayout audioPlayerContainerDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerDuration == null) {
                break missingId;
            }

            id = R.id.audio_player__container__error;
            LinearLayout audioPlayerContainerError = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerError == null) {
                break missingId;
            }

            id = R.id.audio_player__container__info_music;
            ConstraintLayout audioPlayerContainerInfoMusic = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerInfoMusic == null) {
                break missingId;
            }

            id = R.id.audio_player__container__live_icons;
            LinearLayoutCompat audioPlayerContainerLiveIcons = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerLiveIcons == null) {
                break missingId;
            }

            id = R.id.audio_player__container__loading;
            LinearLayout audioPlayerContainerLoading = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerContainerLoading == null) {
                break missingId;
            }

            id = R.id.audio_player__guideline__end_advertising_info;
            Guideline audioPlayerGuidelineEndAdvertisingInfo = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerGuidelineEndAdvertisingInfo == null) {
                break missingId;
            }

            id = R.id.audio_player__guideline__end_info;
            Guideline audioPlayerGuidelineEndInfo = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerGuidelineEndInfo == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            Guideline audioPlayerGuidelineStartMediaButtons = ViewBindings.findChildViewById(rootView,
                    R.id.audio_player__guideline__start_media_buttons);

            // The optional guideline lookup above leaves id unchanged, which does no harm because
            // every required lookup assigns id again before it can break.
            id = R.id.audio_player__img__advertising_play_pause_button;
            ImageView audioPlayerImgAdvertisingPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgAdvertisingPlayPauseButton == null) {
                break missingId;
            }

            id = R.id.audio_player__img__advertising_skip_button;
            ImageView audioPlayerImgAdvertisingSkipButton = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgAdvertisingSkipButton == null) {
                break missingId;
            }

            id = R.id.audio_player__img__close;
            ImageView audioPlayerImgClose = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgClose == null) {
                break missingId;
            }

            id = R.id.audio_player__img__forward_button;
            ImageView audioPlayerImgForwardButton = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgForwardButton == null) {
                break missingId;
            }

            id = R.id.audio_player__img__image_live;
            ImageView audioPlayerImgImageLive = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgImageLive == null) {
                break missingId;
            }

            id = R.id.audio_player__img__image_music;
            ImageView audioPlayerImgImageMusic = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgImageMusic == null) {
                break missingId;
            }

            id = R.id.audio_player__img__play_pause_button;
            ImageView audioPlayerImgPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgPlayPauseButton == null) {
                break missingId;
            }

            id = R.id.audio_player__img__rewind_button;
            ImageView audioPlayerImgRewindButton = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerImgRewindButton == null) {
                break missingId;
            }

            id = R.id.audio_player__label__advertising_subtitle;
            TextView audioPlayerLabelAdvertisingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelAdvertisingSubtitle == null) {
                break missingId;
            }

            id = R.id.audio_player__label__advertising_title;
            TextView audioPlayerLabelAdvertisingTitle = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelAdvertisingTitle == null) {
                break missingId;
            }

            id = R.id.audio_player__label__error;
            TextView audioPlayerLabelError = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelError == null) {
                break missingId;
            }

            // This ID uses single underscores, unlike its neighbours, and R.id has no
            // double-underscore form of it, so it must be written exactly as it is here.
            id = R.id.audio_player_label_subtitle_music;
            TextView audioPlayerLabelSubtitleMusic = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelSubtitleMusic == null) {
                break missingId;
            }

            id = R.id.audio_player__label__time_elapsed;
            TextView audioPlayerLabelTimeElapsed = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelTimeElapsed == null) {
                break missingId;
            }

            id = R.id.audio_player__label__title_music;
            TextView audioPlayerLabelTitleMusic = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelTitleMusic == null) {
                break missingId;
            }

            id = R.id.audio_player__label__total_duration;
            TextView audioPlayerLabelTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerLabelTotalDuration == null) {
                break missingId;
            }

            id = R.id.audio_player__progress__loading;
            ProgressBar audioPlayerProgressLoading = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerProgressLoading == null) {
                break missingId;
            }

            // The last required lookup; reaching the return below means every view checked in this
            // block was found.
            id = R.id.audio_player__seek__duration;
            SeekBar audioPlayerSeekDuration = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayerSeekDuration == null) {
                break missingId;
            }

            // rootView is passed twice, cast once as the root and once as audioPlayerContainer, so
            // both fields refer to one object.
            return new AudioPlayerShrinkViewBinding((ConstraintLayout) rootView,
                    audioPlayerAdvertisingContainer, audioPlayerConstraintContainer,
                    audioPlayerContainer, audioPlayerContainerControlMusic,
                    audioPlayerContainerDuration, audioPlayerContainerError,
                    audioPlayerContainerInfoMusic, audioPlayerContainerLiveIcons,
                    audioPlayerContainerLoading, audioPlayerGuidelineEndAdvertisingInfo,
                    audioPlayerGuidelineEndInfo, audioPlayerGuidelineStartMediaButtons,
                    audioPlayerImgAdvertisingPlayPauseButton,
                    audioPlayerImgAdvertisingSkipButton, audioPlayerImgClose,
                    audioPlayerImgForwardButton, audioPlayerImgImageLive, audioPlayerImgImageMusic,
                    audioPlayerImgPlayPauseButton, audioPlayerImgRewindButton,
                    audioPlayerLabelAdvertisingSubtitle, audioPlayerLabelAdvertisingTitle,
                    audioPlayerLabelError, audioPlayerLabelSubtitleMusic,
                    audioPlayerLabelTimeElapsed, audioPlayerLabelTitleMusic,
                    audioPlayerLabelTotalDuration, audioPlayerProgressLoading,
                    audioPlayerSeekDuration);
        }
        // getResourceName gives the full name in package:type/entry form, so a failed close-button
        // lookup gives a name ending in id/audio_player__img__close. An ID missing from the
        // resource table would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a null binding. Only the first missing view in
        // lookup order is named, even if several are absent, so fixing one can reveal the next on
        // the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
