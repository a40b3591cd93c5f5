/*
 * Drives MainActivity's consent screen. It taps the two linked phrases in the agreement text and
 * checks that each opens a view intent. It then taps agree and checks that the choice is saved,
 * the game starts and the screen finishes. A second launch must skip the screen entirely and go
 * straight to AppActivity.
 */
package com.callano.dtly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void agreementLinksOpenPoliciesAndAgreeingEntersTheGameForGood() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView agreement = main.findViewById(R.id.textView4);
        Spanned text = (Spanned) agreement.getText();
        String words = text.toString();

        // Finds the clickable span over the four characters of the user-agreement phrase. indexOf
        // gives the first occurrence, so the span has to cover that one.
        ClickableSpan[] userPolicy = text.getSpans(words.indexOf("用户协议"), words.indexOf("用户协议") + 4, ClickableSpan.class);
        userPolicy[0].onClick(agreement);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://policy.example/user_policy?pack_name=com.callano.dtly", opened.getDataString());

        ClickableSpan[] privacy = text.getSpans(words.indexOf("隐私政策"), words.indexOf("隐私政策") + 4, ClickableSpan.class);
        privacy[0].onClick(agreement);
        assertEquals("http://policy.example/privacy_agreement?pack_name=com.callano.dtly",
                shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.btnAgree).performClick();
        // Agreeing must store 1 under agreeStatus in my_prefs. The 0 passed to getInt is only what
        // the test reads if nothing was saved.
        assertEquals(1, main.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getInt("agreeStatus", 0));
        assertEquals(AppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test expects no agreement view at all on the second launch, so the consent screen is
        // skipped rather than hidden.
        assertNull(next.findViewById(R.id.textView4));
        assertEquals(AppActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }
}
