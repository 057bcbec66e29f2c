/*
 * launch starts the screen with a JSON string under share_info. onCreate parses that string and
 * shows its title and content on two lines in one TextView.
 */
package com.callaria.superclass.common.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Shows a course card a page shares (its title and content). */
public class ShareCourseCardActivity extends AppCompatActivity {
    public static final String EXTRA_SHARE_INFO = "share_info";

    public static void launch(Context context, String shareInfo) {
        Intent intent = new Intent(context, ShareCourseCardActivity.class).putExtra(EXTRA_SHARE_INFO, shareInfo);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView card = new TextView(this);
        try {
            // A missing extra makes the JSONObject constructor throw NullPointerException, which
            // is caught beside malformed JSON, and either way the card is empty. optString returns
            // an empty string for an absent key, so {"title":"A"} shows "A" and an empty second
            // line.
            JSONObject info = new JSONObject(getIntent().getStringExtra(EXTRA_SHARE_INFO));
            card.setText(info.optString("title") + "\n" + info.optString("content"));
        } catch (JSONException | NullPointerException e) {
            card.setText("");
        }
        setContentView(card);
    }
}
