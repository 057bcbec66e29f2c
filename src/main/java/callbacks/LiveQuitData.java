package callbacks;

import java.io.Serializable;

/** What a live room reports when it is left (IPlayLiveCallback.onQuit). */
public class LiveQuitData implements Serializable {
}
