// Stand-in for the Noah hybrid container (the app's web-view plugin framework, not served):
// the page side of the bridge as plugins see it; a script line handed to loadUrl reaches the page.
package com.callaria.noah.plugin;

public interface NoahWebView {
    void loadUrl(String url);
}
