/*
 * Gives the web page file operations confined to the web file save directory: opening and sharing
 * a file with other apps, checking which files exist, and writing Base64 data to disk. Each entry
 * point reads a JSON object from the first call argument and builds the path as the save path,
 * then an optional fileDir, then fileName. Every file operation passes that path through
 * isInWebFileDir before it touches the file. Only checkFilesExist and saveFile answer through the
 * callback; openFile and shareFile return silently on any bad input.
 */
package com.callaria.superclass.hybrid.plugins;

import android.text.TextUtils;

import com.callaria.noah.plugin.PluginCall;
import com.callaria.noah.plugin.PluginCallback;
import com.callaria.superclass.base.storage.FilePathManager;
import com.callaria.superclass.base.utils.FileUtils;
import com.callaria.superclass.hybrid.HybridContext;

import file.BaseFilePlugin;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilePlugin extends BaseFilePlugin {

    public HybridContext context;

    public FilePlugin(HybridContext context) {
        this.context = context;
    }

    @Override
    public String getPluginName() {
        return "gtfile";
    }

    @Override
    public void openFile(PluginCall pluginData, PluginCallback callback) {
        if (pluginData == null) {
            return;
        }
        JSONObject obj = pluginData.getJSONObject(0);
        if (obj == null) {
            return;
        }
        String fileDir = obj.optString("fileDir");
        String fileName = obj.optString("fileName");

        StringBuilder sb = new StringBuilder(FilePathManager.getWebFileSavePath());
        if (!TextUtils.isEmpty(fileDir)) {
            sb.append(fileDir).append("/");
        }
        // A fileName such as ../../x canonicalises to a path outside the save directory and is
        // refused without a reply.
        if (!isInWebFileDir(new File(sb.toString(), fileName))) {
            return;
        }
        FileUtils.openFileInOther(context.getContext(), sb + fileName);
    }

    // 文件列表存不存在的数组，每一个数组元素都是单个文件存在的对象，{fileDir:'', fileName:'',isExist:true/false}
    @Override
    public void checkFilesExist(PluginCall pluginData, PluginCallback callback) {
        if (pluginData == null) {
            return;
        }

        JSONObject obj = pluginData.getJSONObject(0);
        if (obj == null) {
            return;
        }

        JSONArray fileNames = obj.optJSONArray("fileNames");
        if (fileNames == null) {
            return;
        }
        JSONArray outArray = new JSONArray();
        int len = fileNames.length();
        for (int i = 0; i < len; i++) {
            JSONObject file = fileNames.optJSONObject(i);
            // Missing keys come back from optString as empty strings, and these are echoed back
            // unchanged in the result entry.
            String fileDir = file.optString("fileDir");
            String fileName = file.optString("fileName");
            StringBuilder sb = new StringBuilder(FilePathManager.getWebFileSavePath());
            if (!TextUtils.isEmpty(fileDir)) {
                sb.append(fileDir).append("/");
            }
            File localFile = new File(sb.toString(), fileName);
            JSONObject result = new JSONObject();
            try {
                result.put("fileDir", fileDir);
                result.put("fileName", fileName);
                // isExist is false both for a missing file and for a path that escapes the save
                // directory, so the page cannot tell the two apart.
                result.put("isExist", isInWebFileDir(localFile) && localFile.exists());
                outArray.put(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Entries whose JSON put fails are left out, so the reply can be shorter than the request.
        callback.sendArray(outArray);
    }

    @Override
    public void saveFile(PluginCall pluginData, PluginCallback callback) {
        // A null call gets no reply at all, unlike a null argument object, which is answered with
        // CODE_EMPTY_DATA.
        if (pluginData == null) {
            return;
        }
        JSONObject obj = pluginData.getJSONObject(0);
        if (obj == null) {
            callback.sendObject(buildResult(CODE_EMPTY_DATA, "空数据"));
            return;
        }
        String fileDir = obj.optString("fileDir");
        String fileName = obj.optString("fileName");
        String fileData = null;
        try {
            // getString throws when fileData is absent, which gives CODE_PARSE_ERROR; a value that
            // is present but empty passes here and is caught below as CODE_EMPTY_FIELDS.
            fileData = obj.getString("fileData");
        } catch (JSONException e) {
            e.printStackTrace();
            callback.sendObject(buildResult(CODE_PARSE_ERROR, "数据解析失败"));
            return;
        }

        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileData)) {
            callback.sendObject(buildResult(CODE_EMPTY_FIELDS, "存在空数据"));
            return;
        }
        StringBuilder sb = new StringBuilder(FilePathManager.getWebFileSavePath());
        if (!TextUtils.isEmpty(fileDir)) {
            sb.append(fileDir).append("/");
        }
        if (!isInWebFileDir(new File(sb.toString(), fileName))) {
            callback.sendObject(buildResult(CODE_WRITE_FAILED, "文件写入失败"));
            return;
        }

        // The save result maps 0 to CODE_SUCCESS, 2 to CODE_WRITE_ERROR and every other value to
        // CODE_WRITE_FAILED.
        int resultCode = FileUtils.saveByBase64(fileData, fileName, sb.toString());
        if (resultCode == 0) {
            callback.sendObject(buildResult(CODE_SUCCESS, ""));
        } else if (resultCode == 2) {
            callback.sendObject(buildResult(CODE_WRITE_ERROR, "文件写入失败"));
        } else {
            callback.sendObject(buildResult(CODE_WRITE_FAILED, "文件写入失败"));
        }
    }

    @Override
    public void shareFile(PluginCall pluginData, PluginCallback callback) {
        if (pluginData == null) {
            return;
        }
        JSONObject obj = pluginData.getJSONObject(0);
        if (obj == null) {
            return;
        }
        String fileDir = obj.optString("fileDir");
        String fileName = obj.optString("fileName");

        StringBuilder sb = new StringBuilder(FilePathManager.getWebFileSavePath());
        if (!TextUtils.isEmpty(fileDir)) {
            sb.append(fileDir).append("/");
        }
        if (!isInWebFileDir(new File(sb.toString(), fileName))) {
            return;
        }
        FileUtils.shareFile(context.getContext(), sb + fileName);
    }

    /**
     * Canonicalises both the save directory and the candidate, which resolves .. segments and
     * symbolic links, then requires the candidate to start with the directory plus a separator.
     * For a base of /a/web this accepts /a/web/x but rejects both /a/webx/y and /a/web itself. Any
     * IOException during resolution counts as outside.
     */
    private static boolean isInWebFileDir(File file) {
        try {
            String base = new File(FilePathManager.getWebFileSavePath()).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_PARSE_ERROR = 1;
    public static final int CODE_WRITE_ERROR = 2;
    public static final int CODE_WRITE_FAILED = 3;
    public static final int CODE_EMPTY_FIELDS = 4;
    public static final int CODE_EMPTY_DATA = 5;
    public static final int CODE_RESERVED = 6;

    /**
     * @param code 0-成功，1-数据解析失败，2-文件写入错误，3-文件写入失败
     */
    private JSONObject buildResult(int code, String msg) {
        // The code and message keys make up the object sent back for every saveFile outcome.
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
