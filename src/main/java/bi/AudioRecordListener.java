package bi;

/** Told how a recording ended. */
public interface AudioRecordListener {
    void onRecordSuccess(String url, int duration);

    void onRecordError(int errorType);
}
