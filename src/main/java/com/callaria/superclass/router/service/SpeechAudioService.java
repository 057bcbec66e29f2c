/*
 * An ARouter provider interface with three groups of calls. Audio is played by URL. Recording
 * takes a maximum duration and reports to an AudioRecordListener. Speech evaluation is driven by a
 * parameter string.
 */
package com.callaria.superclass.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import bi.AudioRecordListener;

/** Audio playback, recording and speech evaluation for the study pages (route /homework/speech_audil/service). */
public interface SpeechAudioService extends IProvider {
    void startAudio(String url, boolean notify);

    void stopAudio();

    void loadAudio(List<String> urls);

    void speakEvaluate(Context context, String params);

    void startRecord(Context context, int maxDuration, AudioRecordListener listener);

    void stopRecord(Context context);
}
