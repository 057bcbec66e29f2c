// Stand-in for the app's web pages that the hybrid container preloads: the discovery tab's blog
// page and the pass-exam page. Each answer describes the page asked for from the request's
// parameters (blog: category, source, client; pass-exam: the category ids).
package com.callaria.superclass.devserver;

import com.callaria.superclass.devserver.DevServer.Reply;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiscoveryEndpoints {
    private DiscoveryEndpoints() {
    }

    static void install() {
        DevServer.register("GET", "/blog", request -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("page", "blog");
            page.put("categories", Arrays.asList(request.param("blog_category").isEmpty()
                    ? new String[0] : request.param("blog_category").split(",")));
            page.put("source", request.param("source"));
            page.put("client", request.param("p_client"));
            return Reply.ok(page);
        });
        DevServer.register("GET", "/exam-training/pass-exam", request -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("page", "pass-exam");
            page.put("firstCategoryIds", Arrays.asList(request.param("firstCategoryIdList").split(",")));
            return Reply.ok(page);
        });
    }
}
