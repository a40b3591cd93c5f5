// Part of the GroMore/Pangle ad SDK stand-in: the plain view of a feed or banner ad, a box naming
// its code id with a close mark. Tapping the mark opens the dislike choice over the activity the
// app gave, which this stand-in answers at once with the first reason.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class AdView extends LinearLayout {
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    AdView(Context context, String codeId) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(255, 236, 179));
        TextView label = new TextView(context);
        label.setText("AD " + codeId);
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView closeMark = new TextView(context);
        closeMark.setText("×");
        closeMark.setTextColor(Color.DKGRAY);
        closeMark.setOnClickListener(v -> {
            if (dislikeActivity != null && dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "不感兴趣", false);
            }
        });
        addView(closeMark);
    }

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }
}
