package com.callano.dtly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cocos.game.AppActivity;

/**
 * Consent screen. It shows the agreement text until the user agrees, then starts AppActivity and
 * finishes itself.
 */
public class MainActivity extends Activity {

    private SharedPreferences prefs = null;
    /**
     * onCreate appends the app's package name to both URLs once per instance.
     */
    private String userPolicyUrl = "http://policy.example/user_policy?pack_name=";
    private String privacyUrl = "http://policy.example/privacy_agreement?pack_name=";

    public void btnAgree(View v){
        // 保存协议结果
        SharedPreferences.Editor editor = prefs.edit();
        // Status 1 makes onCreate skip this screen on later launches.
        editor.putInt("agreeStatus", 1);
        editor.apply();
        enterApp();
    }

    public void btnRefuse(View v){
        // Refusing ends the whole process instead of just closing this screen.
        System.exit(0);
    }

    void openUrl(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    // 给协议文字添加包内链接
    void setLinkSpans(TextView textView, String agreement, String privacy){
        String src = textView.getText().toString();

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text must contain both phrases. indexOf returns -1 otherwise, and setSpan then gets
        // a negative start.
        int startIndex = src.indexOf(agreement);
        int count = agreement.length();
        int endIndex = startIndex+count;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(src);
        ForegroundColorSpan afcs1 = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(
                afcs1, startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan(){
            public void onClick(View widget) {
                openUrl(userPolicyUrl);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        startIndex = src.indexOf(privacy);
        count = privacy.length();
        endIndex = startIndex+count;
        ForegroundColorSpan afcs2 = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(
                afcs2, startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                openUrl(privacyUrl);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan2, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableStringBuilder);
    }

    void enterApp() {
        Intent intent = new Intent(MainActivity.this, AppActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("my_prefs", Context.MODE_PRIVATE);

        String package_name = getApplicationContext().getPackageName();
        userPolicyUrl += package_name;
        privacyUrl += package_name;

        // versionType 2 skips the agreement entirely, even when it was never accepted.
        if(AppActivity.versionType == 2 || prefs.getInt("agreeStatus", 0) == 1){
            enterApp();
            return;
        }
        // The layout is only inflated when consent is still needed.
        setContentView(R.layout.activity_main);
        TextView textView = findViewById(R.id.textView4);
        // 设置超链接文字
        setLinkSpans(textView, "用户协议", "隐私政策");

    }

    protected void onResume() {
        super.onResume();
    }
}
