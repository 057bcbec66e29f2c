/*
 * Wraps one android.media.MediaPlayer behind the library's MediaPlayer API. Calls are forwarded to
 * that player, while Android's callbacks are adapted so that listeners receive this object instead
 * of Android's. A few fields carry state between calls. setSource records the path and a
 * sourceFailed flag that prepare and prepareAsync read, and start, stop and pause keep playing
 * current. The error listener, failover and the prepared listener pass resumePosition along to
 * restart a failed URL where it stopped. Options, properties, cache settings and subtitle
 * listeners are only stored and are not passed to Android.
 */
package com.ixtavan.dov.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixtavan.dov.media.log.PlaybackStats;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The library's player: hands every call on to Android's own android.media.MediaPlayer. With a
 * URLSource it plays the source's current URL and, when that URL fails, asks the source for the
 * next one (error code = Android's extra code, e.g. MEDIA_ERROR_IO) and plays that (from the position
 * reached, if the failed URL was playing). A URL still
 * waiting for its host parse (-8004) is played when the source's AsyncDispatcher, built with this
 * player as its target, sends 10 (URL ready); -3 (no URL) is reported as an error.
 */
public class DefaultMediaPlayer extends MediaPlayer implements Handler.Callback {
    /**
     * The Android player every call is forwarded to; setNextPlayer reads it from another instance
     * to chain the two.
     */
    public final android.media.MediaPlayer player = new android.media.MediaPlayer();
    public Context context;
    public String mime;
    public Map<String, String> headers;
    public String dataSourcePath;
    public URLSource urlSource;
    /**
     * Set by the constructor and setPlayerOptions and only kept here.
     */
    public MediaOptions options;
    public int flags;
    /**
     * The last volumes from setVolume, restored by setMuted(false); both start at full volume.
     */
    public float leftVolume = 1f, rightVolume = 1f;
    public boolean cacheEnabled;
    public int cacheSizeKB;
    public AudioInfo audioInfo;
    public VideoInfo videoInfo;
    /**
     * String properties kept only in this map, read and written through getProperty and
     * setProperty.
     */
    public final Map<String, String> properties = new HashMap<>();
    public final Map<Integer, Object> playerOptions = new HashMap<>();
    public final List<DovSurface> surfaces = new java.util.ArrayList<>();
    public DrmProvider timedTextDrm;
    public SubtitleDataListener subtitleListener;
    public TimedTextListener timedTextListener;
    public TimedMetaDataListener timedMetaDataListener;
    public MediaTimeDiscontinuityListener discontinuityListener;
    public PausedListener pausedListener;
    public ErrorListener errorListener;
    public InfoListener infoListener;
    public PreparedListener preparedListener;
    /**
     * playing is true from start until stop, pause, reset or clearDataSource, and tells the error
     * listener whether a position is worth keeping. sourceFailed is set when the last data-source
     * call threw, and is cleared by the next successful call or by setDataSourceUrl. While it is
     * set, prepare and prepareAsync report an error instead of preparing.
     */
    public boolean playing, sourceFailed;
    /**
     * The position in milliseconds to resume at after a URL failure, or -1 for none. The error
     * listener sets it, and the prepared listener seeks there, starts and clears it. reset,
     * clearDataSource and an unrecovered error clear it too.
     */
    public int resumePosition = -1;
    public DrmInfoListener drmInfoListener;
    public DrmPreparedListener drmPreparedListener;

    public DefaultMediaPlayer(Context context, Uri uri, int resId, SurfaceHolder display,
                              MediaOptions options, int flags, String mime) {
        this(context, uri, resId, display, options, flags, mime, null);
    }

    public DefaultMediaPlayer(Context context, Uri uri, int resId, SurfaceHolder display,
                              MediaOptions options, int flags, String mime, Map<String, String> headers) {
        this.context = context;
        this.options = options;
        this.flags = flags;
        this.mime = mime;
        this.headers = headers;
        // Trace: while playing at 42000 ms, Android reports extra MEDIA_ERROR_IO (-1004).
        // resumePosition becomes 42000, failover(-1004) sets the next URL, and prepareAsync runs;
        // the prepared listener then seeks to 42000 and starts. If failover finds nothing, the
        // position is dropped and the error reaches errorListener. Returning true in both cases
        // tells Android the error was handled, so its completion callback does not fire.
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                // The < 0 check keeps the first saved position when a replacement URL also fails
                // before playback resumes, instead of reading the replacement's position.
                if (playing && resumePosition < 0) {
                    resumePosition = player.getCurrentPosition();
                }
                if (urlSource != null && failover(extra)) {
                    player.prepareAsync();
                    return true;
                }
                resumePosition = -1;
                notifyError(what, extra);
                return true;
            }
        });
        // A resume goes straight back to playing without telling preparedListener, so the app sees
        // one continuous playback; a normal prepare is passed on with this object.
        player.setOnPreparedListener(mp -> {
            if (resumePosition >= 0) {
                player.seekTo(resumePosition);
                player.start();
                resumePosition = -1;
            } else if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                // Passes on every info code with null extra data, and always reports it handled.
                if (infoListener != null) {
                    infoListener.onInfo(DefaultMediaPlayer.this, what, extra, null);
                }
                return true;
            }
        });
        // A Uri takes precedence over a resource id; a resId of 0 or less means none. The display
        // is attached after the source is set.
        if (uri != null) {
            setDataSourceUriHeaders(context, uri, headers);
        } else if (resId > 0) {
            setDataSourceId(context, resId);
        }
        if (display != null) {
            setDisplayHolder(display);
        }
    }

    private void notifyError(int what, int extra) {
        // Logged with both codes and the current path even when no errorListener is set.
        DebugLogger.log("player error " + what + "/" + extra + " " + dataSourcePath);
        if (errorListener != null) {
            errorListener.onError(this, what, extra);
        }
    }

    /** Plays the source's next URL after errorCode; false when the source has none (yet). */
    private boolean failover(int errorCode) {
        URLInfo next = urlSource.getNextUrl(errorCode, 0);
        player.reset();
        dataSourcePath = null;
        return next.getCode() == 0 && playUrl(next);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 10 && urlSource != null && dataSourcePath == null) {
            URLInfo info = urlSource.getCurUrl();
            if (info.getCode() == 0 && playUrl(info)) {
                player.prepareAsync();
            }
        } else if (msg.what == -3) {
            notifyError(MEDIA_ERROR_DATASOURCE, -3);
        }
        return true;
    }

    /**
     * dataSourcePath is recorded only after Android accepts the URL. Only IOException leads on to
     * the next URL; other exceptions from setDataSource propagate out of this method.
     */
    private boolean playUrl(URLInfo info) {
        try {
            player.setDataSource(info.getUrl());
            dataSourcePath = info.getUrl();
            return true;
        } catch (IOException e) {
            return failover(android.media.MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    // Data sources: Android's own calls throw IOException; a source that failed is reported as
    // MEDIA_ERROR_DATASOURCE when prepared, so a listener set after a factory hears of it.
    private interface Source {
        void set() throws IOException;
    }

    /**
     * On failure dataSourcePath keeps its earlier value, while descriptor sources pass null and so
     * clear it on success. RuntimeException is caught too, for example IllegalStateException when
     * the player is not idle, or a missing raw resource.
     */
    private void setSource(String path, Source source) {
        try {
            source.set();
            dataSourcePath = path;
            sourceFailed = false;
        } catch (IOException | RuntimeException e) {
            sourceFailed = true;
        }
    }

    /**
     * With sourceFailed, the error listener is called synchronously inside this call with extra 0,
     * and Android's player is left unprepared.
     */
    @Override public void prepareAsync() {
        if (sourceFailed) {
            notifyError(MEDIA_ERROR_DATASOURCE, 0);
        } else {
            player.prepareAsync();
        }
    }

    /**
     * An IOException from Android's synchronous prepare is reported the same way;
     * IllegalStateException is not caught.
     */
    @Override public void prepare() {
        try {
            if (sourceFailed) {
                notifyError(MEDIA_ERROR_DATASOURCE, 0);
            } else {
                player.prepare();
            }
        } catch (IOException e) {
            notifyError(MEDIA_ERROR_DATASOURCE, 0);
        }
    }

    @Override public void start() {
        player.start();
        // Set only after Android's start returns, so an exception there leaves playing unchanged.
        playing = true;
    }

    @Override public void stop() {
        player.stop();
        playing = false;
    }

    /**
     * pausedListener hears of the pause synchronously, after Android's pause.
     */
    @Override public void pause() {
        player.pause();
        playing = false;
        if (pausedListener != null) {
            pausedListener.onPaused(this);
        }
    }

    @Override public PersistableBundle getMetrics() { return player.getMetrics(); }

    /**
     * The int multiplier becomes the float speed, so 2 plays at 2.0x; a speed between whole
     * numbers cannot be set through this method.
     */
    @Override public void setPlaybackSpeed(int playbackSpeedMultiplier) {
        player.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeedMultiplier));
    }

    @Override public float getPlaybackRate() { return player.getPlaybackParams().getSpeed(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public void seekTo(int msec) { player.seekTo(msec); }
    /**
     * Microseconds become milliseconds by integer division, so 1,500,999 µs seeks to 1500 ms; mode
     * is passed to Android as its seek mode.
     */
    @Override public void seekWithMode(long timeUs, int mode) { player.seekTo(timeUs / 1000, mode); }
    @Override public int getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public int getDuration() { return player.getDuration(); }
    @Override public void setLooping(boolean looping) { player.setLooping(looping); }
    @Override public boolean isLooping() { return player.isLooping(); }

    @Override public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        player.setVolume(left, right);
    }

    /**
     * Unmuting restores the volumes saved by setVolume; muting leaves the saved values untouched.
     */
    @Override public void setMuted(boolean muted) {
        player.setVolume(muted ? 0f : leftVolume, muted ? 0f : rightVolume);
    }

    @Override public void selectAudioTrack(int index) { player.selectTrack(index); }
    @Override public void setVideoScalingMode(int mode) { player.setVideoScalingMode(mode); }
    @Override public void setSurface(Surface surface) { player.setSurface(surface); }
    @Override public void setDisplayHolder(SurfaceHolder holder) { player.setDisplay(holder); }

    /**
     * Searches the device's regular codec list, skipping encoders, for an exact case-sensitive
     * match of the MIME type, such as "audio/mp4a-latm". The list is built anew on every call.
     */
    @Override public boolean isSupportedFormat(String format) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(format)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match, so "http" is supported but "HTTP" is not.
     */
    @Override public boolean isSupportedScheme(String scheme) {
        return Arrays.asList("file", "content", "android.resource", "http", "https", "rtsp").contains(scheme);
    }

    @Override public void setDataSourceId(final Context context, final int resId) {
        // The path is recorded as "res:" plus the id, e.g. res:42. openRawResourceFd throws for a
        // missing or compressed resource, which setSource turns into sourceFailed.
        setSource("res:" + resId, () -> {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        });
    }

    @Override public void setDataSourcePath(final String path) { setSource(path, () -> player.setDataSource(path)); }
    @Override public void setDataSourceFile(final FileDescriptor fd) { setSource(null, () -> player.setDataSource(fd)); }

    @Override public void setDataSourceFile(final FileDescriptor fd, final long offset, final long length) {
        setSource(null, () -> player.setDataSource(fd, offset, length));
    }

    /**
     * The path is only recorded as the source's name; Android reads the descriptor.
     */
    @Override public void setDataSourceFdPath(final FileDescriptor fd, String path) { setSource(path, () -> player.setDataSource(fd)); }

    @Override public void setDataSourceUri(Context context, Uri uri) { setDataSourceUriHeaders(context, uri, null); }

    @Override public void setDataSourceUriHeaders(final Context context, final Uri uri, final Map<String, String> headers) {
        // Headers are stored before the source is set, so getDataSourceHeaders returns them even
        // when setting the source failed.
        this.headers = headers;
        setSource(uri.toString(), () -> player.setDataSource(context, uri, headers));
    }

    @Override public void setDataSourceUri(final Context context, final Uri uri, final Map<String, String> headers, final List<HttpCookie> cookies) {
        this.headers = headers;
        setSource(uri.toString(), () -> player.setDataSource(context, uri, headers, cookies));
    }

    @Override public void setDataSourceAsset(final AssetFileDescriptor afd) { setSource(null, () -> player.setDataSource(afd)); }

    @Override public void setDataSourceFdKey(final FileDescriptor fd, final long offset, final long length, String key) {
        setSource(key, () -> player.setDataSource(fd, offset, length));
    }

    /**
     * Unlike reset, this also forgets the URL source, so neither message 10 nor a later error can
     * fail over to its URLs.
     */
    @Override public void clearDataSource() {
        player.reset();
        playing = false;
        resumePosition = -1;
        dataSourcePath = null;
        urlSource = null;
    }

    @Override public void setDataSourceWithMine(Context context, Uri uri, String mineType) {
        // The type is recorded only for debug info and metadata; Android is not given it.
        mime = mineType;
        setDataSourceUri(context, uri);
    }

    /** headers: "Name: value" lines. */
    @Override public void setDataSourceHeaders(String path, String headers) {
        // Lines "Range: bytes=0-" and "X-Id: 7" give {Range=bytes=0-, X-Id=7}. A value keeps any
        // later colons, so "Host: a:80" gives a:80. Lines with no colon or a leading colon are
        // skipped, and null headers give an empty map. The context stored by the constructor is
        // used.
        Map<String, String> map = new HashMap<>();
        for (String line : headers == null ? new String[0] : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                map.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        setDataSourceUriHeaders(context, Uri.parse(path), map);
    }

    /**
     * Seeking to the current position is the only step taken to flush the buffers.
     */
    @Override public void flushBuffers() { player.seekTo(player.getCurrentPosition()); }
    /**
     * Cache switch and size are only kept, for appendDebugInfo.
     */
    @Override public void setCacheEnabled(boolean enable) { cacheEnabled = enable; }
    @Override public void setCacheSize(int sizeKB) { cacheSizeKB = sizeKB; }
    @Override public void setAudioSessionId(int sessionId) { player.setAudioSessionId(sessionId); }
    @Override public void setAudioStreamType(int streamtype) { player.setAudioStreamType(streamtype); }
    @Override public void setStreamType(int streamType) { player.setAudioStreamType(streamType); }
    @Override public void setPlayerOptions(MediaOptions hwOptions) { options = hwOptions; }

    @Override public void appendDebugInfo(StringBuilder sb) {
        // With no source, mime or cache set, this appends: android.media.MediaPlayer source=null
        // mime=null cache=false/0.
        sb.append(getPlayerInfo()).append(" source=").append(dataSourcePath)
                .append(" mime=").append(mime).append(" cache=").append(cacheEnabled).append('/').append(cacheSizeKB);
    }

    // DRM, handed on to Android's MediaPlayer DRM calls.
    @Override public DrmInfo getDrmInfo() {
        return wrap(player.getDrmInfo());
    }

    /**
     * A null Android DrmInfo stays null; otherwise the returned object reads Android's info on
     * each call and returns its PSSH map and schemes as Android gives them.
     */
    private DrmInfo wrap(final android.media.MediaPlayer.DrmInfo info) {
        return info == null ? null : new DrmInfo() {
            @Override public Map<UUID, byte[]> getPsshData() { return info.getPssh(); }
            @Override public UUID[] getSupportedSchemes() { return info.getSupportedSchemes(); }
        };
    }

    @Override public void postDrmInfoListener(final DrmInfoListener listener, Handler handler) {
        drmInfoListener = listener;
        // The handler goes to Android to pick the callback thread, and a null listener removes
        // Android's listener. Listeners receive this object and the wrapped info.
        player.setOnDrmInfoListener(listener == null ? null : (mp, info) -> listener.onDrmInfo(this, wrap(info)), handler);
    }

    /**
     * DRM calls that throw are reported to errorListener as MEDIA_ERROR_UNAUTHORIZED with extra 0;
     * methods with a result then return null, so callers must check for it.
     */
    @Override public byte[] provideKeyResponse(byte[] keySetId, byte[] response) {
        try {
            return player.provideKeyResponse(keySetId, response);
        } catch (Exception e) {
            notifyError(MEDIA_ERROR_UNAUTHORIZED, 0);
            return null;
        }
    }

    @Override public DrmSession.KeyRequest createKeyRequest(byte[] initData, byte[] mediaKeySessionId, String mimeType,
                                                          int format, Map<String, String> options) {
        try {
            // Android's getKeyRequest takes a HashMap, hence the copy; null options stay null.
            return new DrmSession.KeyRequest(player.getKeyRequest(mediaKeySessionId, initData, mimeType, format,
                    options == null ? null : new HashMap<>(options)));
        } catch (Exception e) {
            notifyError(MEDIA_ERROR_UNAUTHORIZED, 0);
            return null;
        }
    }

    @Override public void restoreKeys(byte[] keySetId) {
        try {
            player.restoreKeys(keySetId);
        } catch (Exception e) {
            notifyError(MEDIA_ERROR_UNAUTHORIZED, 0);
        }
    }

    @Override public void setDrmScheme(UUID drmSchemeUuid) {
        try {
            player.prepareDrm(drmSchemeUuid);
        } catch (Exception e) {
            notifyError(MEDIA_ERROR_UNAUTHORIZED, 0);
        }
    }

    @Override public void postDrmPreparedListener(final DrmPreparedListener listener, Handler handler) {
        drmPreparedListener = listener;
        player.setOnDrmPreparedListener(listener == null ? null : (mp, status) -> listener.onDrmPrepared(this, status), handler);
    }

    @Override public void setTimedTextTrack(DrmProvider drmprovider) { timedTextDrm = drmprovider; }

    // Tracks.
    @Override public int getTrackCount(int trackType) {
        // trackType is compared with Android's MEDIA_TRACK_TYPE_* values, and the track list is
        // read from Android on every call.
        int count = 0;
        for (android.media.MediaPlayer.TrackInfo info : player.getTrackInfo()) {
            if (info.getTrackType() == trackType) {
                count++;
            }
        }
        return count;
    }

    @Override public ParcelableTrack[] getTrackInfos() {
        android.media.MediaPlayer.TrackInfo[] infos = player.getTrackInfo();
        ParcelableTrack[] tracks = new ParcelableTrack[infos.length];
        for (int i = 0; i < infos.length; i++) {
            final android.media.MediaPlayer.TrackInfo info = infos[i];
            final int index = i;
            // Each track's index is its position in Android's list, the index that selectTrack and
            // selectTrackIndex expect. Its format is always null, and writeToParcel writes
            // Android's track info.
            tracks[i] = new ParcelableTrack() {
                @Override public int getTrackType() { return info.getTrackType(); }
                @Override public String getLanguage() { return info.getLanguage(); }
                @Override public TrackFormat getFormat() { return null; }
                @Override public int getTrackIndex() { return index; }
                @Override public void writeToParcel(Parcel dest, int flags) { info.writeToParcel(dest, flags); }
            };
        }
        return tracks;
    }

    /**
     * These three are fixed answers: always false.
     */
    @Override public boolean selectTrack(TrackSelection selection) { return false; }
    @Override public boolean hasFeature(String feature) { return false; }
    @Override public boolean addTrackSource(TrackSource trackSource) { return false; }

    @Override public int getSelectedTrackIndex() {
        // Android's selected audio track, or -1 when none is selected.
        return player.getSelectedTrack(android.media.MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }

    @Override public String getProperty(String key) { return properties.get(key); }
    @Override public void setProperty(String key, String value) { properties.put(key, value); }
    @Override public AudioInfo getAudioInfo() { return audioInfo; }
    @Override public void setAudioInfo(AudioInfo audioInfo) { this.audioInfo = audioInfo; }
    @Override public int getVideoHeight() { return player.getVideoHeight(); }
    @Override public int getVideoWidth() { return player.getVideoWidth(); }

    @Override public void setNextPlayer(MediaPlayer nextPlayer) {
        // Only another DefaultMediaPlayer can follow this one; any other type, or null, clears the
        // next player.
        player.setNextMediaPlayer(nextPlayer instanceof DefaultMediaPlayer ? ((DefaultMediaPlayer) nextPlayer).player : null);
    }

    // Options set by category, read back as parameters of the same key.
    private Object option(int key) { return playerOptions.get(key); }
    /**
     * All four option kinds share one map keyed by category. A getter returns its default unless
     * the stored value has the matching boxed type: after setIntOption(5, 3), getIntParameter(5,
     * 0) is 3 but getLongParameter(5, 0L) is 0. A later setter of another kind replaces the value,
     * and every setter returns 0.
     */
    @Override public int getIntParameter(int key, int defaultVal) { return option(key) instanceof Integer ? (Integer) option(key) : defaultVal; }
    @Override public float getFloatParameter(int key, float defaultVal) { return option(key) instanceof Float ? (Float) option(key) : defaultVal; }
    @Override public long getLongParameter(int key, long defaultVal) { return option(key) instanceof Long ? (Long) option(key) : defaultVal; }
    @Override public String getStringParameter(int key) { return option(key) instanceof String ? (String) option(key) : null; }
    @Override public int setIntOption(int category, int value) { playerOptions.put(category, value); return 0; }
    @Override public int setLongOption(int category, long value) { playerOptions.put(category, value); return 0; }
    @Override public int setFloatOption(int category, float value) { playerOptions.put(category, value); return 0; }
    @Override public int setStringOption(int category, String value) { playerOptions.put(category, value); return 0; }

    @Override public VideoInfo getVideoInfo() { return videoInfo; }
    @Override public void setVideoInfo(VideoInfo videoInfo) { this.videoInfo = videoInfo; }
    /**
     * These always return null here.
     */
    @Override public TrackSelection getFrameInfo() { return null; }
    @Override public TrackSelection getTrackSelection() { return null; }
    @Override public BufferingInfo getBufferingInfo() { return null; }
    @Override public PlaybackStats getPlaybackStats() { return null; }
    /**
     * Surfaces are only collected; Android's output is set through setSurface or setDisplayHolder.
     */
    @Override public void addSurface(DovSurface surface) { surfaces.add(surface); }
    @Override public void addSurfaces(List<DovSurface> list) { surfaces.addAll(list); }
    @Override public Map<String, String> getDataSourceHeaders() { return headers; }
    @Override public String getPlayerInfo() { return "android.media.MediaPlayer"; }

    // Listeners.
    @Override public void setOnVideoSizeChangedListener(final VideoSizeChangedListener listener) {
        // Android's callback is adapted so the listener receives this object; null removes it.
        player.setOnVideoSizeChangedListener(listener == null ? null : (mp, w, h) -> listener.onVideoSizeChanged(this, w, h));
    }

    /**
     * Subtitle, timed text and metadata listeners are only stored; the handler argument is not
     * used.
     */
    @Override public void setOnSubtitleDataListener(SubtitleDataListener listener) { subtitleListener = listener; }
    @Override public void setOnSubtitleDataListener(SubtitleDataListener listener, Handler handler) { subtitleListener = listener; }
    @Override public void setOnTimedTextListener(TimedTextListener listener) { timedTextListener = listener; }
    @Override public void setOnTimedMetaDataAvailableListener(TimedMetaDataListener listener) { timedMetaDataListener = listener; }

    @Override public boolean selectTrackIndex(int index) {
        // Always reports true; exceptions from Android's selectTrack reach the caller.
        player.selectTrack(index);
        return true;
    }

    @Override public String getDataSourcePath() { return dataSourcePath; }
    @Override public String getDataSource() { return dataSourcePath; }

    @Override public void setDataSourceUrl(URLSource source) {
        urlSource = source;
        sourceFailed = false;
        URLInfo info = source.getCurUrl();
        // Code 0 sets the URL, or the next one through failover, and the caller prepares as usual.
        // -8004 sets nothing and waits for message 10, which prepares by itself. Any other code,
        // such as -3, is reported at once as MEDIA_ERROR_DATASOURCE with that code as extra. If
        // the code is 0 but no URL can be set, the extra is 0. errorListener must be set before
        // this call to hear these synchronous errors.
        if (info.getCode() != -8004 && (info.getCode() != 0 || !playUrl(info))) {
            notifyError(MEDIA_ERROR_DATASOURCE, info.getCode());
        }
    }

    @Override public void setOnPreparedListener(PreparedListener listener) { preparedListener = listener; }

    @Override public void setOnCompletionListener(final CompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override public void setOnBufferingUpdateListener(final BufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    @Override public void setOnSeekCompleteListener(final SeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    @Override public void setOnMediaTimeDiscontinuityListener(MediaTimeDiscontinuityListener listener) { discontinuityListener = listener; }
    @Override public void setOnMediaTimeDiscontinuityListener(MediaTimeDiscontinuityListener listener, Handler handler) { discontinuityListener = listener; }
    @Override public void setOnErrorListener(ErrorListener listener) { errorListener = listener; }
    @Override public void setOnInfoListener(InfoListener listener) { infoListener = listener; }
    @Override public void setOnDrmInfoListener(DrmInfoListener listener) { postDrmInfoListener(listener, null); }

    @Override public void addOnRoutingChangedListener(Routing.OnRoutingChangedListener listener, Handler handler) {
        player.addOnRoutingChangedListener(listener, handler);
    }

    @Override public void removeOnRoutingChangedListener(Routing.OnRoutingChangedListener listener) {
        player.removeOnRoutingChangedListener(listener);
    }

    @Override public void setOnDrmPreparedListener(DrmPreparedListener listener) { postDrmPreparedListener(listener, null); }
    @Override public Map<String, String> getMetaData() {
        // Source and mime go in as they are and may be null; duration is Android's value in
        // milliseconds, as a string.
        Map<String, String> meta = new HashMap<>();
        meta.put("source", dataSourcePath);
        meta.put("mime", mime);
        meta.put("duration", String.valueOf(player.getDuration()));
        return meta;
    }
    @Override public int getAudioSessionId() { return player.getAudioSessionId(); }
    @Override public void setOnPausedListener(PausedListener listener) { pausedListener = listener; }
    /**
     * Only the Android player is released, after which it cannot be used; fields and stored
     * listeners stay as they are.
     */
    @Override public void release() { player.release(); }

    /**
     * Keeps urlSource, unlike clearDataSource: with dataSourcePath null, a later message 10 sets
     * and prepares the source's current URL again.
     */
    @Override public void reset() {
        player.reset();
        playing = false;
        resumePosition = -1;
        dataSourcePath = null;
    }
}
