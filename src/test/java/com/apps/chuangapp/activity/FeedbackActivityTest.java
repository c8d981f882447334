/*
 * Checks the feedback screen's title, the toast asking for text on an empty submit, the
 * confirmation toast once content has text, and that the back view finishes the screen.
 */
package com.apps.chuangapp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.apps.chuangapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyTextAsksForIt_textIsConfirmed() {
        FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
        assertEquals("用户反馈", ((TextView) a.findViewById(R.id.title)).getText().toString());
        a.tijiao.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        a.content.setText("好用");
        // The confirmation is read straight after the click, with no server or looper idling, so
        // the screen must show it synchronously.
        a.tijiao.performClick();
        assertEquals("您的反馈内容已提交~", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.back).performClick();
        assertEquals(true, a.isFinishing());
    }
}
