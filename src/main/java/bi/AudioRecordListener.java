/*
 * Success gives the recorded file's url and seconds; failure gives an int error type.
 */
package bi;

/** Result of SpeechAudioService.startRecord: the recorded file and its length in seconds, or an error code. */
public interface AudioRecordListener {
    void onRecordSuccess(String url, int duration);

    void onRecordError(int errorType);
}
