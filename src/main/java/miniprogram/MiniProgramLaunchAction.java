package miniprogram;

import java.util.Map;

/** A WeChat mini-program launch kept for later (the retention popup's "go" button). */
public class MiniProgramLaunchAction {
    public final String path;
    public final String id;
    public final Map<String, String> params;
    public final boolean needConfirm;
    public final String source;

    public MiniProgramLaunchAction(String path, String id, Map<String, String> params, boolean needConfirm, String source) {
        this.path = path;
        this.id = id;
        this.params = params;
        this.needConfirm = needConfirm;
        this.source = source;
    }
}
