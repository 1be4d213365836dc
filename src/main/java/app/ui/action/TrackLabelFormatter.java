/*
 * Builds human-readable track names for a media3 track selector from a Format. getTrackName first
 * settles the track type, then builds a name from role, resolution, channel, bitrate or language
 * parts depending on that type. When the MIME type gives no answer, it falls back to codec strings
 * and then to video dimensions or audio channel and sample-rate fields. Every part passes through
 * joinLabels, which skips empty pieces and combines the rest with the exo_item_list string, and an
 * empty final name becomes exo_track_unknown.
 */
package app.ui.action;

import android.content.res.Resources;
import android.text.TextUtils;

import com.onenenkan.R;

import java.util.Locale;
import java.util.Objects;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TrackNameProvider;

public final class TrackLabelFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public final String getTrackName(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            // Fallback order: video codec string, audio codec string, any width or height, any
            // channel count or sample rate; e.g. no MIME type and no codecs but width 1280 gives
            // video.
            trackType = MimeTypes.getVideoMediaMimeType(format.codecs) != null ? C.TRACK_TYPE_VIDEO :
                    (MimeTypes.getAudioMediaMimeType(format.codecs) != null ? C.TRACK_TYPE_AUDIO
                            : (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE ? C.TRACK_TYPE_VIDEO
                            : (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE ? C.TRACK_TYPE_AUDIO
                            : C.TRACK_TYPE_UNKNOWN)));
        }
        // Video shows role, resolution and bitrate; audio shows language (which already includes
        // the role), channels and bitrate; any other type shows the language label only.
        String trackName = trackType == C.TRACK_TYPE_VIDEO ? joinLabels(getRoleLabel(format),
                buildResolutionString(format), buildBitrateString(format))
                : (trackType == C.TRACK_TYPE_AUDIO ? joinLabels(getLanguageLabel(format),
                buildAudioChannelString(format), buildBitrateString(format)) : getLanguageLabel(format));
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    public final String getLanguageLabel(Format format) {
        String language = format.language;
        String languageString = "";
        // "und" is the BCP 47 tag for an undetermined language and is treated like no language.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // forLanguageTag parses full tags such as "pt-BR" from API 21; older devices use the
            // plain language constructor.
            Locale languageLocale = Util.SDK_INT >= 21
                    ? Locale.forLanguageTag(language) : new Locale(language);
            Locale defaultLocale = Util.getDefaultDisplayLocale();
            languageString = languageLocale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(languageString)) {
                try {
                    // Uppercases only the first code point, keeping a surrogate pair whole; e.g.
                    // "english" becomes "English", and on IndexOutOfBoundsException the name is
                    // kept unchanged.
                    int cp = languageString.offsetByCodePoints(0, 1);
                    languageString = languageString.substring(0, cp).toUpperCase(defaultLocale)
                            + languageString.substring(cp);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        String captionString = getRoleLabel(format);
        String result = joinLabels(languageString, captionString);
        // The format's own label is used only when neither language nor role produced any text.
        if (TextUtils.isEmpty(result)) {
            result = TextUtils.isEmpty(format.label) ? ""
                    : format.label;
        }
        return result;
    }

    private String buildResolutionString(Format format) {
        int width = format.width;
        int height = format.height;
        return width == Format.NO_VALUE || height == Format.NO_VALUE ? ""
                : resources.getString(R.string.exo_track_resolution, width, height);
    }

    private String buildAudioChannelString(Format format) {
        int channelCount = format.channelCount;
        // NO_VALUE and counts below 1 give no channel text, so the part is dropped by joinLabels.
        if (channelCount == Format.NO_VALUE || channelCount < 1) {
            return "";
        }
        switch (channelCount) {
            case 1:
                return resources.getString(R.string.exo_track_mono);
            case 2:
                return resources.getString(R.string.exo_track_stereo);
            // 6 and 7 channels both read as 5.1 and 8 as 7.1; 3 to 5 and more than 8 read as
            // generic surround.
            case 6:
            case 7:
                return resources.getString(R.string.exo_track_surround_5_point_1);
            case 8:
                return resources.getString(R.string.exo_track_surround_7_point_1);
            default:
                return resources.getString(R.string.exo_track_surround);
        }
    }

    public final String buildBitrateString(Format format) {
        int bitrate = format.bitrate;
        // bitrate is in bits per second; e.g. 2,500,000 is passed as 2.5f to the exo_track_bitrate
        // format.
        return bitrate == Format.NO_VALUE ? ""
                : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }

    public final String getRoleLabel(Format format) {
        String roleLabel = "";
        // Each set role flag adds its label in a fixed order (alternate, supplementary,
        // commentary, closed captions); the caption and describes-music-and-sound flags share one
        // label.
        if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            roleLabel = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            roleLabel = joinLabels(roleLabel, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roleLabel;
    }

    public final String joinLabels(String... labels) {
        String result = "";
        for (String label : labels) {
            // Empty parts are skipped, so joinLabels("", "Stereo", "") returns "Stereo"; two or
            // more non-empty parts are folded left to right through exo_item_list.
            if (label.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = label;
                } else {
                    result = resources.getString(R.string.exo_item_list, result, label);
                }
            }
        }
        return result;
    }

}
