/*
 * Probes one URL over HTTP as part of the network check. It sends a POST with a JSON content type,
 * reads the whole response body, and adds a JSON record of the HTTP status to the presenter's
 * shared https result list. It then returns a readable line with the URL path, a success or
 * failure label, the body's "code" field and the response headers. NetCheckPresenter$19 maps the
 * presenter's URL list through it and reaches the presenter through this$1.this$0 and its static
 * accessors.
 */
package com.callaria.superclass.network.check;

import android.util.Log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetCheckPresenter$19$4 implements Function<String, String> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Enclosing step; its this$0 field is how the shared result list of the presenter is reached.
     */
    public NetCheckPresenter$19 this$1;

    public NetCheckPresenter$19$4(NetCheckPresenter$19 this$1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = this$1;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the hook sets flag bit 1 it runs the constructor body itself and returns early,
            // so this$1 is not assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$1 = this$1;
    }

    @Override
    public String apply(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the static hook replaces the whole request; a null result
            // falls through to the real probe.
            InterceptResult invokeL = interceptable.invokeL(1048577, this, url);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        String log = "";
        // Declared outside the try so the failure branch can still prefix the path when the URL
        // parsed but connecting or reading failed.
        String path = null;
        try {
            URL reqUrl = new URL(url);
            path = reqUrl.getPath();
            HttpURLConnection connection = (HttpURLConnection) reqUrl.openConnection();
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            // Connecting and reading may each take up to 5000 ms, so one URL can hold the calling
            // thread for about ten seconds before it fails.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            int code = connection.getResponseCode();
            Map<String, List<String>> headers = connection.getHeaderFields();
            // HttpURLConnection throws here for status codes of 400 or more, so those responses
            // skip the result list and take the catch branch below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            // Stays empty when the body is not JSON or lacks a "code" field, so the summary then
            // shows an empty Code value.
            String fuResp = "";
            try {
                fuResp = String.valueOf(new JSONObject(sb.toString()).getInt("code"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Created lazily here and also in NetCheckPresenter$3, which reports the list, so
            // whichever runs first creates it.
            if (NetCheckPresenter.getHttpsResults(this.this$1.this$0) == null) {
                NetCheckPresenter.setHttpsResults(this.this$1.this$0, new ArrayList<>());
            }
            // record the result for the statistics event
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", url);
                // isSuccess follows the HTTP status, not the body's code field; status 200 with
                // body {"code":5} records isSuccess "1" and code "200".
                jsonObject.put("isSuccess", code == 200 ? "1" : "0");
                jsonObject.put("code", String.valueOf(code));
                NetCheckPresenter.getHttpsResults(this.this$1.this$0).add(jsonObject.toString());
            } catch (Exception error) {
                Log.e("NetCheckPresenter", Log.getStackTraceString(error));
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(path);
            sb3.append(":");
            sb3.append(code == 200 ? "请求成功" : "请求失败");
            sb3.append(", 响应Code=");
            sb3.append(fuResp);
            sb3.append("\n响应Header=");
            sb3.append(headers);
            return sb3.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            StringBuilder sb4 = new StringBuilder();
            // A malformed URL leaves path null, so only the failure label is returned; otherwise
            // the result reads like "/a/b:" followed by the label.
            sb4.append(path != null ? path + ":" : log);
            sb4.append("请求失败");
            return sb4.toString();
        }
    }
}
