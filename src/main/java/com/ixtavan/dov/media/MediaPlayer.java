/*
 * Declares the abstract player contract, covering lifecycle, seeking, data sources, DRM, tracks,
 * typed parameters and options, and listener registration, together with the numeric codes used
 * for info, error and extractor messages. Every static factory builds a DefaultMediaPlayer,
 * funnelling through createPlayerWithFlags, createPlayerWithSurface or createPlayerWithHeaders.
 * The factories differ only in which of context, Uri, resource id, display, options, flags, mime
 * and headers they pass, and they fill the rest with null, -1 or 0. Nested listener interfaces
 * define the callbacks an implementation raises, and the setOn and post methods register them.
 */
package com.ixtavan.dov.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixtavan.dov.media.log.PlaybackStats;

import java.io.FileDescriptor;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class MediaPlayer {

    /**
     * Informational codes occupy 1 to 3, 700 to 702, 800 to 805 without 803, and 901 to 902, so
     * every one lies below the error codes.
     */
    final public static int MEDIA_INFO_UNKNOWN = 1;
    final public static int MEDIA_INFO_STARTED_AS_NEXT = 2;
    final public static int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    final public static int MEDIA_INFO_BUFFERING_START = 700;
    final public static int MEDIA_INFO_BUFFERING_END = 701;

    final public static int MEDIA_INFO_NETWORK_BANDWIDTH = 702;
    
    final public static int MEDIA_INFO_BAD_INTERLEAVING = 800;
    final public static int MEDIA_INFO_NOT_SEEKABLE = 801;
    final public static int MEDIA_INFO_METADATA_UPDATE = 802;
    final public static int MEDIA_INFO_CODE_804 = 804;
    final public static int MEDIA_INFO_CODE_805 = 805;
    final public static int MEDIA_INFO_SUBTITLE_TIMED_OUT = 901;
    final public static int MEDIA_INFO_AUDIO_TIMED_OUT = 902;

    /**
     * Error codes begin at 10000, above every info code (the highest is 902) and every MSG_ code
     * (the highest is 41), so one int can be classified by range alone: 902 is info and 10002 is
     * an error.
     */
    final public static int MEDIA_ERROR_EOF = 10000;
    final public static int MEDIA_ERROR_DATASOURCE = 10001;
    final public static int MEDIA_ERROR_HARDWARE = 10002;
    final public static int MEDIA_ERROR_UNAUTHORIZED = 10003;
    final public static int MEDIA_ERROR_VIDEORENDER = 10004;
    final public static int MEDIA_ERROR_AUIDORENDER = 10005;
    final public static int MEDIA_ERROR_SRC403 = 10006;
    final public static int MEDIA_ERROR_SRC404 = 10006;
    final public static int MEDIA_ERROR_SRC5XX = 10007;
    final public static int MEDIA_ERROR_INTERRUPT = 10008;
    final public static int MEDIA_ERROR_BROKEN = 10009;
    final public static int MEDIA_ERROR_SOFTWARE = 10010;
    final public static int MEDIA_ERROR_SEEKREQ = 10011;
    final public static int MEDIA_ERROR_SRC401 = 10012;
    final public static int MEDIA_ERROR_SRC402 = 10013;
    final public static int MEDIA_ERROR_SRC4XX = 10014;
    final public static int MEDIA_ERROR_SCHEDULE = 10015;
    final public static int MEDIA_ERROR_PREPARED = 10018;
    
    final public static int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    final public static int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
    final public static int VIDEO_SCALING_MODE_SCALE_TO_FILL = 3;

    /**
     * Track type codes, with 0 meaning unknown. getTrackCount takes a track type and
     * ParcelableTrack.getTrackType returns one, both as a plain int.
     */
    public static int TRACK_TYPE_UNKNOWN = 0;
    public static int TRACK_TYPE_VIDEO = 1;
    public static int TRACK_TYPE_AUDIO = 2;
    public static int TRACK_TYPE_TIMEDTEXT = 3;

    /**
     * The extractor message values are not in declaration order: FormatAudio is 11 but FormatVideo
     * is 18, and the rest run from 19 to 35. A handler therefore has to match exact values rather
     * than ranges.
     */
    final public static int MSG_EXTRACTOR_FormatVideo = 18;
    final public static int MSG_EXTRACTOR_FormatAudio = 11;
    
    final public static int MSG_EXTRACTOR_CodecSpecificDataVideo = 19;
    final public static int MSG_EXTRACTOR_CodecSpecificDataAudio = 20;
    
    final public static int MSG_EXTRACTOR_DurationUs = 21;
    
    final public static int MSG_EXTRACTOR_BitrateVideo = 22;
    final public static int MSG_EXTRACTOR_BitrateAudio = 23;
    
    final public static int MSG_EXTRACTOR_BitrateDuration = 24;
    
    final public static int MSG_EXTRACTOR_GetDRMHeader = 25;
    
    final public static int MSG_EXTRACTOR_BitrateCapacity = 26;
    final public static int MSG_EXTRACTOR_BitrateDownloaded = 27;
    
    final public static int MSG_EXTRACTOR_SeekableLeft = 28;
    final public static int MSG_EXTRACTOR_SeekableRight = 29;
    final public static int MSG_EXTRACTOR_Title = 30;
    
    final public static int MSG_EXTRACTOR_Nominal = 31;
    final public static int MSG_EXTRACTOR_ErrorMessage = 32;
    final public static int MSG_EXTRACTOR_Lan = 33;
    
    final public static int MSG_EXTRACTOR_SampleFlag = 34;
    final public static int MSG_EXTRACTOR_MetaData = 35;
    
    /**
     * Bitrate change notices use 36, 40 and 41, while the buffer-end, last-block and device-code
     * messages take 37 to 39, so the two groups interleave.
     */
    final public static int MSG_SOURCE_NOTIFY_BITRATE_CHANGED = 36;
    final public static int MSG_CODEC_NOTIFY_BITRATE_CHANGED = 40;
    final public static int MSG_SYSTEM_NOTIFY_BITRATE_CHANGED = 41;
    
    final public static int MSG_BUFFER_END_INFO = 37;
    final public static int MSG_LAST_BLOCK_INFO = 38;
    final public static int MSG_INFO_DEVCODE = 39;
    
    

    public static class DrmInfo {
        public Map<UUID, byte[]> getPsshData() {
            return null;
        }

        public UUID[] getSupportedSchemes() {
            return null;
        }
    }

    /**
     * Every listener interface below has a single method whose first argument is the player that
     * raised the event, so one listener object can be shared by several players.
     */
    public static interface BufferingUpdateListener {
        public void onBufferingUpdate(MediaPlayer player, int percent);
    }

    public static interface CompletionListener {
        public void onCompletion(MediaPlayer player);
    }

    public static interface PausedListener {
        public void onPaused(MediaPlayer player);
    }

    public static interface DrmInfoListener {
        public void onDrmInfo(MediaPlayer player, DrmInfo drmInfo);
    }

    public static interface DrmPreparedListener {
        public void onDrmPrepared(MediaPlayer player, int status);
    }

    public static interface ErrorListener {
        public void onError(MediaPlayer player, int what, int extra);
    }

    public static interface InfoListener {
        /**
         * Besides the what and extra codes, onInfo receives a string-to-string map carrying
         * further details of the event.
         */
        public void onInfo(MediaPlayer player, int what, int extra, Map<String, String> infoMap);
    }

    /**
     * The BufferingInfo argument is the same type that getBufferingInfo returns.
     */
    public static interface MediaTimeDiscontinuityListener {
        public void onTimeDiscontinuity(
                MediaPlayer player, BufferingInfo bufferingInfo);
    }

    public static interface PreparedListener {
        public void onPrepared(MediaPlayer player);
    }

    public static interface SeekCompleteListener {
        public void onSeekComplete(MediaPlayer player);
    }

    public static interface SubtitleDataListener {
        public void onSubtitleData(MediaPlayer player, SubtitleSample subtitleSample);
    }

    public static interface TimedMetaDataListener {
        public void onTimedMetaData(MediaPlayer player, TimedMetaDataSample timedMetaDataSample);
    }

    public static interface TimedTextListener {
        public void onTimedText(MediaPlayer player, TimedTextSample timedTextSample);
    }

    public static interface VideoSizeChangedListener {
        public void onVideoSizeChanged(MediaPlayer player, int videoWidth, int videoHeight);
    }

    /**
     * The three MediaDrmException subclasses here add no state and only forward their message, so
     * callers tell the failures apart by exception type.
     */
    public static class NoDrmSchemeException extends MediaDrmException {
        public NoDrmSchemeException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Describes one track. writeToParcel serialises it, yet the class does not implement
     * Parcelable, so it cannot be passed where a Parcelable is required.
     */
    public static abstract class ParcelableTrack{

        public abstract int getTrackType();

        public abstract String getLanguage();

        public abstract TrackFormat getFormat();
        
        public abstract int getTrackIndex();


        public abstract void writeToParcel(Parcel dest, int flags);

    }

    public static class ProvisioningNetworkErrorException extends MediaDrmException {
        public ProvisioningNetworkErrorException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ProvisioningServerErrorException extends MediaDrmException {
        public ProvisioningServerErrorException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class SessionInfo {

    }

    public abstract void prepareAsync();

    public abstract void prepare();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract PersistableBundle getMetrics();

    /**
     * The speed setter takes an integer multiplier, so no fractional speed can be requested
     * through it, while getPlaybackRate reports a float.
     */
    public abstract void setPlaybackSpeed(int playbackSpeedMultiplier);

    public abstract float getPlaybackRate();

    public abstract boolean isPlaying();

    /**
     * seekTo takes milliseconds as an int, whereas seekWithMode takes microseconds as a long, so
     * 1.5 seconds is seekTo(1500) but seekWithMode(1500000, mode).
     */
    public abstract void seekTo(int msec);
    
    public abstract void seekWithMode(long timeUs, int mode);

    public abstract int getCurrentPosition() ;

    public abstract int getDuration();

    public abstract void setLooping(boolean looping);

    public abstract boolean isLooping();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setMuted(boolean muted);

    public abstract void selectAudioTrack(int index);

    public abstract void setVideoScalingMode(int mode);

    /**
     * The player has three ways to receive output: a Surface, a SurfaceHolder, or DovSurface
     * objects through addSurface and addSurfaces further down.
     */
    public abstract void setSurface(Surface surface);

    public abstract void setDisplayHolder(SurfaceHolder holder);

    public abstract boolean isSupportedFormat(String format);

    public abstract boolean isSupportedScheme(String scheme);

    public abstract void setDataSourceId(Context context, int resId);

    public abstract void setDataSourcePath(String path);

    /**
     * Overloaded with a variant that takes an offset and a length; setDataSourceFdKey adds a
     * string key to the same three descriptor arguments.
     */
    public abstract void setDataSourceFile(FileDescriptor filedescriptor);

    public abstract void setDataSourceFile(FileDescriptor filedescriptor, long offset, long length);

    public abstract void setDataSourceFdPath(FileDescriptor fd, String path);

    /**
     * The Uri setters differ only in their extras: none, a headers map, or headers plus a cookie
     * list. setDataSourceHeaders instead takes a path and the headers as one string.
     */
    public abstract void setDataSourceUri(Context context, Uri uri);

    public abstract void setDataSourceUriHeaders(
            Context context, Uri uri, Map<String, String> headers);

    public abstract void setDataSourceUri(
            Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies);

    public abstract void setDataSourceAsset(AssetFileDescriptor afd);

    public abstract void setDataSourceFdKey(
            FileDescriptor filedescriptor, long offset, long length, String key);

    public abstract void clearDataSource();

    public abstract void setDataSourceWithMine(Context context, Uri uri, String mineType);

    public abstract void setDataSourceHeaders(String path, String headers);

    public abstract void flushBuffers();

    public abstract void setCacheEnabled(boolean enable);

    public abstract void setCacheSize(int sizeKB);

    public abstract void setAudioSessionId(int sessionId);

    public abstract void setAudioStreamType(int streamtype);

    public abstract void setStreamType(int streamType);

    /**
     * Resource-id route: passes a null Uri and a null display to DefaultMediaPlayer, along with
     * resid, options, flags and mime exactly as given.
     */
    public static final MediaPlayer createPlayerWithFlags(Context context, int resid, MediaOptions options, int flags, String mime) {
        return new DefaultMediaPlayer(
                context, null, resid, null, options, flags, mime);
    }

    /**
     * Delegates with null options and flags 0.
     */
    public static final MediaPlayer createPlayerForId(Context context, int resid, String mime) {
        return createPlayerWithFlags(context, resid, null, 0, mime);
    }

    /**
     * Uri route: passes -1 in the resource-id slot where the resource-id factories pass resid, and
     * forwards display, options, flags and mime.
     */
    public static final MediaPlayer createPlayerWithSurface(
            Context context, Uri uri, SurfaceHolder display, MediaOptions options,
            int flags, String mime) {
        return new DefaultMediaPlayer(
                context, uri, -1, display, options, flags, mime);
    }

    /**
     * Takes the same arguments as createPlayerWithSurface plus headers, which reach the
     * eight-argument DefaultMediaPlayer constructor.
     */
    public static final MediaPlayer createPlayerWithHeaders(Context context, Uri uri, SurfaceHolder display,
            MediaOptions options, int flags, String mime, Map<String, String> headers) {
        return new DefaultMediaPlayer(
                context, uri, -1, display, options, flags, mime, headers);
    }

    /**
     * Fills options with null and flags with 0.
     */
    public static final MediaPlayer createPlayerWithDisplay(
            Context context, Uri uri, SurfaceHolder display, String mime) {
        return createPlayerWithSurface(context, uri, display, null, 0, mime);
    }

    /**
     * Passes null for the display as well as for options, with flags 0.
     */
    public static final MediaPlayer createPlayerWithUri(Context context, Uri uri, String mime) {
        return createPlayerWithSurface(context, uri, null, null, 0, mime);
    }

    /**
     * Uri.parse keeps any scheme found before the first colon, so a plain path such as
     * /sdcard/a.mp4 becomes a Uri with a null scheme. Display, options and mime are null and flags
     * is 0.
     */
    public static final MediaPlayer createPlayerWithPath(Context context, String path) {
        return createPlayerWithSurface(context, Uri.parse(path), null, null, 0, null);
    }

    /**
     * Parses path the same way but routes through createPlayerWithHeaders, so the headers map
     * reaches the player.
     */
    public static final MediaPlayer createPlayerWithPathHeaders(
            Context context, String path, Map<String, String> headers) {
        return createPlayerWithHeaders(context, Uri.parse(path), null, null, 0, null, headers);
    }

    public abstract void setPlayerOptions(MediaOptions hwOptions);

    /**
     * Appends to the caller's StringBuilder instead of returning a string.
     */
    public abstract void appendDebugInfo(StringBuilder sb);

    /**
     *
     * drm interface
     * */
    public abstract DrmInfo getDrmInfo();
    
    /**
     * The post variants pair a listener with a Handler, while setOnDrmInfoListener and
     * setOnDrmPreparedListener take the listener alone.
     */
    public abstract void postDrmInfoListener(DrmInfoListener listener, Handler handler);

    public abstract byte[] provideKeyResponse(byte[] keySetId, byte[] response);

    public abstract DrmSession.KeyRequest createKeyRequest(
            byte[] initData, byte[] mediaKeySessionId, String mimeType, int format,
            Map<String, String> options);

    public abstract void restoreKeys(byte[] keySetId);

    public abstract void setDrmScheme(UUID drmSchemeUuid);

    public abstract void postDrmPreparedListener(DrmPreparedListener listener, Handler handler);

    public abstract void setTimedTextTrack(DrmProvider drmprovider);

    public abstract int getTrackCount(int trackType);

    public abstract ParcelableTrack[] getTrackInfos();

    /**
     * Tracks can be chosen by TrackSelection through selectTrack or by position through
     * selectTrackIndex. Both report success as a boolean, while selectAudioTrack returns nothing.
     */
    public abstract boolean selectTrack(TrackSelection selection);

    public abstract boolean hasFeature(String feature);

    public abstract boolean addTrackSource(TrackSource trackSource);

    public abstract int getSelectedTrackIndex();

    /**
     * String properties are read and written by string key, separate from the int-keyed parameters
     * and options below.
     */
    public abstract String getProperty(String key);

    public abstract void setProperty(String key, String value);

    /**
     *
     * player interface
     * */
    public abstract AudioInfo getAudioInfo();

    public abstract void setAudioInfo(AudioInfo audioInfo);

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract void setNextPlayer(MediaPlayer nextPlayer);

    /**
     * Typed getters keyed by int. The int, float and long forms each take a default of their own
     * type, while getStringParameter takes none.
     */
    public abstract int getIntParameter(int key, int defaultVal);

    public abstract float getFloatParameter(int key, float defaultVal);

    public abstract long getLongParameter(int key, long defaultVal);

    public abstract String getStringParameter(int key);

    /**
     * The option setters mirror the getters by type; each is keyed by an int category and returns
     * an int result.
     */
    public abstract int setIntOption(int category, int value);

    public abstract int setLongOption(int category, long value);

    public abstract int setFloatOption(int category, float value);

    public abstract int setStringOption(int category, String value);

    public abstract VideoInfo getVideoInfo();

    public abstract void setVideoInfo(VideoInfo videoInfo);

    public abstract TrackSelection getFrameInfo();

    public abstract TrackSelection getTrackSelection();

    public abstract BufferingInfo getBufferingInfo();

    public abstract PlaybackStats getPlaybackStats();

    public abstract void addSurface(DovSurface surface);

    public abstract void addSurfaces(List<DovSurface> surfaces);

    public abstract Map<String, String> getDataSourceHeaders();

    public abstract String getPlayerInfo();

    /**
     *
     * setting interface
     * */
    public abstract void setOnVideoSizeChangedListener(VideoSizeChangedListener listener);

    /**
     * Overloaded with and without a Handler, as is setOnMediaTimeDiscontinuityListener.
     */
    public abstract void setOnSubtitleDataListener(SubtitleDataListener listener);

    public abstract void setOnSubtitleDataListener(SubtitleDataListener listener, Handler handler);

    public abstract void setOnTimedTextListener(TimedTextListener listener);

    public abstract void setOnTimedMetaDataAvailableListener(TimedMetaDataListener listener);

    public abstract boolean selectTrackIndex(int index);

    public abstract String getDataSourcePath();

    public abstract String getDataSource();

    public abstract void setDataSourceUrl(URLSource source);

    public abstract void setOnPreparedListener(PreparedListener listener);

    public abstract void setOnCompletionListener(CompletionListener listener);

    public abstract void setOnBufferingUpdateListener(BufferingUpdateListener listener);

    public abstract void setOnSeekCompleteListener(SeekCompleteListener listener);

    public abstract void setOnMediaTimeDiscontinuityListener(MediaTimeDiscontinuityListener listener);

    public abstract void setOnMediaTimeDiscontinuityListener(MediaTimeDiscontinuityListener listener, Handler handler);

    public abstract void setOnErrorListener(ErrorListener listener);

    public abstract void setOnInfoListener(InfoListener listener);

    public abstract void setOnDrmInfoListener(DrmInfoListener listener);

    /**
     * Routing listeners are added together with a Handler but removed by the listener alone, so
     * the same listener instance must be kept in order to remove it.
     */
    public abstract void addOnRoutingChangedListener(
            Routing.OnRoutingChangedListener listener, Handler handler);

    public abstract void removeOnRoutingChangedListener(Routing.OnRoutingChangedListener listener);

    public abstract void setOnDrmPreparedListener(DrmPreparedListener listener);

    /**
     * Returns a string map, the same shape as the map InfoListener.onInfo receives.
     */
    public abstract Map<String, String> getMetaData();

    public abstract int getAudioSessionId();

    public abstract void setOnPausedListener(PausedListener listener);

    public abstract void release();

    public abstract void reset();
}
