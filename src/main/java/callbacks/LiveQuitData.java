package callbacks;

/** What a live room reports when the user leaves it (IPlayLiveCallback.onQuit). */
public class LiveQuitData {
}
