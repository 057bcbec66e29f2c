// Stand-in for the app server's endpoints behind the character-tracing exercise
// (immersive.tracing.TracingApiService): each character's strokes from an in-memory stroke table
// (median lines in a 1024 x 1024 box, y downwards, writing order), and an image upload that decodes
// the file and answers a url named by its content's hash.
package com.callaria.superclass.devserver;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TracingEndpoints {
    /** Character to its strokes, each stroke as x0,y0,x1,y1,... */
    private static final Map<String, int[][]> STROKES = new LinkedHashMap<>();

    private TracingEndpoints() {
    }

    static void install() {
        STROKES.put("一", new int[][] {{120, 520, 900, 500}});
        STROKES.put("二", new int[][] {{250, 330, 770, 320}, {120, 720, 900, 700}});
        STROKES.put("三", new int[][] {{270, 240, 750, 230}, {320, 500, 700, 490}, {130, 790, 890, 770}});
        STROKES.put("十", new int[][] {{120, 470, 900, 450}, {510, 120, 510, 920}});
        STROKES.put("人", new int[][] {{500, 130, 480, 450, 330, 750, 130, 900}, {510, 430, 680, 700, 900, 880}});
        STROKES.put("大", new int[][] {{140, 380, 880, 360}, {510, 120, 490, 450, 330, 740, 130, 900},
            {530, 470, 700, 720, 900, 880}});
        STROKES.put("口", new int[][] {{230, 260, 260, 800}, {240, 270, 780, 250, 760, 800}, {260, 760, 760, 760}});
        STROKES.put("山", new int[][] {{510, 130, 510, 800}, {220, 380, 230, 800, 800, 790}, {800, 360, 800, 800}});
        DevServer.register("GET", "/hanzi/strokes", TracingEndpoints::strokes);
        DevServer.register("POST", "/upload/image", TracingEndpoints::upload);
    }

    private static DevServer.Reply strokes(DevServer.Request request) {
        String character = request.param("character");
        int[][] table = STROKES.get(character);
        if (table == null) {
            return DevServer.Reply.fail(1404, "no stroke data for: " + character, null);
        }
        List<List<Map<String, Integer>>> strokes = new ArrayList<>();
        for (int[] line : table) {
            List<Map<String, Integer>> points = new ArrayList<>();
            for (int i = 0; i + 1 < line.length; i += 2) {
                Map<String, Integer> point = new LinkedHashMap<>();
                point.put("x", line[i]);
                point.put("y", line[i + 1]);
                points.add(point);
            }
            strokes.add(points);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("character", character);
        data.put("strokes", strokes);
        return DevServer.Reply.ok(data);
    }

    private static DevServer.Reply upload(DevServer.Request request) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(request.param("content"));
        } catch (IllegalArgumentException e) {
            return DevServer.Reply.fail(1400, "content is not base64", null);
        }
        if (bytes.length == 0) {
            return DevServer.Reply.fail(1400, "empty file", null);
        }
        String name = request.param("fileName");
        String key = hex(bytes) + name.substring(Math.max(0, name.lastIndexOf('.')));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", "http://" + request.header("Host") + "/files/" + key);
        return DevServer.Reply.ok(data);
    }

    private static String hex(byte[] bytes) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
