/*
 * Starts each room activity through Robolectric with the same intent extras and checks that the
 * title extra reaches the header view and that the activities' public view fields point at the
 * views from their layouts.
 */
package com.apps.chuangapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import com.apps.chuangapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live room DBOnlineActivity and the default room DefPlaybackActivity. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivitiesTest {
    /**
     * Both tests share this intent; roomId is set but never checked, while title is what each
     * header must show.
     */
    private final Intent intent = new Intent().putExtra("roomId", "r").putExtra("title", "第二课");

    @Test
    public void liveRoomBindsItsViewsUnderTheTitle() {
        DBOnlineActivity a = Robolectric.buildActivity(DBOnlineActivity.class, intent).setup().get();
        assertEquals("第二课", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertSame(a.findViewById(R.id.dbs_teacher), a.mTeachersurface);
        // sdsdf must be the direct parent of playerView, so the player view sits inside that
        // container.
        assertSame(a.sdsdf, a.playerView.getParent());
    }

    @Test
    public void defaultRoomBindsItsViewUnderTheTitle() {
        DefPlaybackActivity a = Robolectric.buildActivity(DefPlaybackActivity.class, intent).setup().get();
        assertEquals("第二课", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertSame(a.findViewById(R.id.back_lin), a.back_lin);
    }
}
