// Stand-in for the app server's materials ("pan") endpoint that materials.model.MaterialApiService
// calls: an in-memory folder tree; each answer lists the files under the folder the request names.
package com.callaria.superclass.devserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MaterialEndpoints {
    /** One folder or file of the tree. */
    private static final class Node {
        final String number;
        final String parent;
        final String name;
        final long size;

        Node(String number, String parent, String name, long size) {
            this.number = number;
            this.parent = parent;
            this.name = name;
            this.size = size;
        }

        boolean isFolder() {
            return size < 0;
        }
    }

    private static final Map<String, Node> NODES = new LinkedHashMap<>();

    private MaterialEndpoints() {
    }

    private static void add(String number, String parent, String name, long size) {
        NODES.put(number, new Node(number, parent, name, size));
    }

    static void install() {
        add("100", null, "Grade 1", -1);
        add("110", "100", "Unit 1", -1);
        add("111", "110", "Lesson 1 reading.pdf", 204800);
        add("112", "110", "Lesson 1 audio.mp3", 1048576);
        add("120", "100", "Unit 2", -1);
        add("121", "120", "Lesson 2 words.pdf", 102400);
        add("130", "100", "Handbook.pdf", 512000);
        DevServer.register("POST", "/pan/getAllPanByParentNumber", MaterialEndpoints::allByParent);
    }

    private static DevServer.Reply allByParent(DevServer.Request request) {
        String parent = request.param("parentNumber");
        Node folder = NODES.get(parent);
        if (folder == null || !folder.isFolder()) {
            return DevServer.Reply.fail(1004, "no such folder: " + parent, null);
        }
        List<Map<String, Object>> files = new ArrayList<>();
        long total = collect(parent, "", "http://" + request.header("Host") + "/pan/file/", files);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("parentNumber", parent);
        data.put("totalSize", total);
        data.put("files", files);
        return DevServer.Reply.ok(data);
    }

    /** Adds the files under parent (depth first) and returns their total size. */
    private static long collect(String parent, String path, String urlBase, List<Map<String, Object>> into) {
        long total = 0;
        for (Node node : NODES.values()) {
            if (!parent.equals(node.parent)) {
                continue;
            }
            String nodePath = path.isEmpty() ? node.name : path + "/" + node.name;
            if (node.isFolder()) {
                total += collect(node.number, nodePath, urlBase, into);
            } else {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("number", node.number);
                file.put("name", node.name);
                file.put("path", nodePath);
                file.put("size", node.size);
                file.put("url", urlBase + node.number);
                into.add(file);
                total += node.size;
            }
        }
        return total;
    }
}
