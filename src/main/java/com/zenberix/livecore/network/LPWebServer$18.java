/*
 * Gathers an LPShortResult's data into an LPExpressionListModel: LPJsonUtils.toJsonArray turns
 * data into a JSON array, each element is parsed as an LPExpressionModel, and the models are
 * appended in array order to a fresh expression_list.
 */
package com.zenberix.livecore.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenberix.livecore.models.LPExpressionListModel;
import com.zenberix.livecore.models.LPExpressionModel;
import com.zenberix.livecore.models.LPShortResult;
import com.zenberix.livecore.utils.LPJsonUtils;

import co.NonNull;
import do_.LoginClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public class LPWebServer$18 implements LoginClickListener<LPShortResult, LPExpressionListModel> {
    public final LPWebServer webServer;

    public LPWebServer$18(LPWebServer server) {
        this.webServer = server;
    }

    @Override
    public LPExpressionListModel apply(@NonNull LPShortResult result) throws Exception {
        JsonArray jsonElements = LPJsonUtils.toJsonArray(result.data);
        LPExpressionListModel model = new LPExpressionListModel();
        // The list is created before the loop, so an empty array gives a model with an empty list
        // rather than a null one.
        model.expression_list = new ArrayList<>();
        Iterator<JsonElement> iterator = jsonElements.iterator();

        while(iterator.hasNext()) {
            // getAsJsonObject throws IllegalStateException if an element is not an object, which
            // ends the whole conversion.
            JsonObject element = iterator.next().getAsJsonObject();
            LPExpressionModel lpExpressionModel = LPJsonUtils.parseJsonObject(element, LPExpressionModel.class);
            model.expression_list.add(lpExpressionModel);
        }

        return model;
    }
}
