/*
 * The service keeps at most one MediaPlayer and one MediaRecorder in its fields, so a new play or
 * recording first ends the current one. loadAudio downloads on a single background thread into
 * cacheDir and records each finished file in localCopies. startAudio checks localCopies before
 * falling back to streaming the url. Playback reports through AudioPlayEvent on the EventBus, and
 * recording reports through the AudioRecordListener given to startRecord. init must run first,
 * since loadAudio writes under cacheDir.
 */
package com.callaria.superclass.router;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callaria.superclass.base.utils.VoicePlayerUtils;
import com.callaria.superclass.homework.common.speecheval.event.AudioPlayEvent;
import com.callaria.superclass.router.service.SpeechAudioService;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bi.AudioRecordListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays audio (from the local copy when loadAudio fetched one; state changes posted as AudioPlayEvent),
 * records from the microphone to the cache dir, and hands speech evaluation to its screen.
 */
@Route(path = "/homework/speech_audil/service")
public class SpeechAudioServiceImpl implements SpeechAudioService {
    /**
     * These codes are passed to onRecordError: RECORD_ERROR_START when the recorder cannot be set
     * up or started, RECORD_ERROR_STOP when stopping it fails.
     */
    public static final int RECORD_ERROR_START = 1;
    public static final int RECORD_ERROR_STOP = 2;
    private static final String TAG = "SpeechAudioService";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One thread runs the downloads in order. A url queued twice is therefore skipped by the
     * second task once the first task has stored it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The map is filled on the download thread and read by startAudio, hence a concurrent map. A
     * url appears here only after its file is fully written.
     */
    private final Map<String, File> localCopies = new ConcurrentHashMap<>();
    private File cacheDir;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private File recordFile;
    /**
     * Holds elapsedRealtime at the start of recording; finishRecord turns the difference into
     * whole seconds.
     */
    private long recordStart;
    private AudioRecordListener recordListener;

    @Override
    public void init(Context context) {
        cacheDir = context.getCacheDir();
    }

    @Override
    public void startAudio(String url, boolean notify) {
        // Releasing first means a new play stops any current one silently, with no STOPPED event.
        release();
        File local = localCopies.get(url);
        MediaPlayer mp = new MediaPlayer();
        // player is set now, so a stop or a new play during preparation releases this player.
        player = mp;
        try {
            // A fetched copy is played from disk; otherwise the url is streamed.
            mp.setDataSource(local != null ? local.getAbsolutePath() : url);
        } catch (IOException e) {
            player = null;
            mp.release();
            EventBus.getDefault().post(new AudioPlayEvent(AudioPlayEvent.STATUS_ERROR, 0));
            return;
        }
        // Playback starts only here, once prepareAsync has finished. The event carries
        // getDuration, in milliseconds.
        mp.setOnPreparedListener(p -> {
            VoicePlayerUtils.getInstance().attach(p);
            p.start();
            if (notify) {
                EventBus.getDefault().post(new AudioPlayEvent(AudioPlayEvent.STATUS_PLAYING, p.getDuration()));
            }
        });
        mp.setOnCompletionListener(p -> {
            if (notify) {
                EventBus.getDefault().post(new AudioPlayEvent(AudioPlayEvent.STATUS_COMPLETED, p.getDuration()));
            }
        });
        // Errors are posted even when notify is false. Returning true marks the error as handled,
        // so MediaPlayer does not also call the completion listener.
        mp.setOnErrorListener((p, what, extra) -> {
            EventBus.getDefault().post(new AudioPlayEvent(AudioPlayEvent.STATUS_ERROR, 0));
            return true;
        });
        mp.prepareAsync();
    }

    private void release() {
        if (player != null) {
            VoicePlayerUtils.getInstance().attach(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void stopAudio() {
        // STOPPED is posted only when something was playing.
        if (player != null) {
            release();
            EventBus.getDefault().post(new AudioPlayEvent(AudioPlayEvent.STATUS_STOPPED, 0));
        }
    }

    /** Fetches each web audio once into the cache dir; startAudio then plays the local copy. */
    @Override
    public void loadAudio(List<String> urls) {
        for (String url : urls) {
            executor.execute(() -> {
                if (localCopies.containsKey(url)) {
                    return;
                }
                // The file is named from the url's hash code in hex, so the same url always maps
                // to the same file.
                File out = new File(cacheDir, "audio_" + Integer.toHexString(url.hashCode()));
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A failed or bodiless response stores nothing, and startAudio keeps streaming
                    // that url.
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                    // The copy is recorded only after the stream has been copied to the end and
                    // the file closed.
                    localCopies.put(url, out);
                } catch (IOException | IllegalArgumentException e) {
                    Log.w(TAG, "audio " + url + ": " + e);
                }
            });
        }
    }

    @Override
    public void speakEvaluate(Context context, String params) {
        ARouter.getInstance().build("/study2/speechEvaluation").withString("params", params).navigation(context);
    }

    /** Records up to maxDuration seconds; stopRecord or the limit ends it and tells the listener. */
    @Override
    public void startRecord(Context context, int maxDuration, AudioRecordListener listener) {
        if (recorder != null) {
            // A running recording is ended first, and its own listener gets its result.
            finishRecord();
        }
        recordListener = listener;
        // The file is named by the current time in milliseconds, so each recording gets its own
        // file in the cache dir.
        recordFile = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mr = new MediaRecorder();
        try {
            // MediaRecorder needs its setup in this order: source, format, encoder, output file,
            // then prepare and start.
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setOutputFile(recordFile.getAbsolutePath());
            if (maxDuration > 0) {
                // Seconds are converted to milliseconds, so maxDuration 30 sets 30000. A value of
                // 0 or less sets no limit and no info listener.
                mr.setMaxDuration(maxDuration * 1000);
                mr.setOnInfoListener((r, what, extra) -> {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        finishRecord();
                    }
                });
            }
            mr.prepare();
            mr.start();
            // recorder is stored only after start succeeds. A failed setup therefore leaves it
            // null, and stopRecord then does nothing.
            recorder = mr;
            recordStart = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            mr.release();
            if (listener != null) {
                listener.onRecordError(RECORD_ERROR_START);
            }
        }
    }

    private void finishRecord() {
        MediaRecorder mr = recorder;
        AudioRecordListener listener = recordListener;
        // The fields are cleared before stopping, so this recorder is ended and reported only
        // once.
        recorder = null;
        recordListener = null;
        // The time is truncated to whole seconds, so 4.9 s of recording reports 4.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        try {
            // stop() throws when no valid audio was recorded, for example when stopped right after
            // start; that case is reported as RECORD_ERROR_STOP.
            mr.stop();
            if (listener != null) {
                listener.onRecordSuccess(recordFile.getAbsolutePath(), seconds);
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onRecordError(RECORD_ERROR_STOP);
            }
        } finally {
            // The recorder is released whether stop succeeded or not.
            mr.release();
        }
    }

    @Override
    public void stopRecord(Context context) {
        // Without a running recording, nothing is reported.
        if (recorder != null) {
            finishRecord();
        }
    }
}
