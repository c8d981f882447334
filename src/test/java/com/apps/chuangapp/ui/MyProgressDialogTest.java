/*
 * Shows MyProgressDialog from a bare activity and checks its message, its centred window and that
 * its loading animation runs only while the window has focus; separately checks that SingletonF
 * keeps one instance even through Java serialisation.
 */
package com.apps.chuangapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.apps.chuangapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProgressDialogTest {

    @Test public void showsItsMessageCentredAndAnimatesWhileFocused() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // createDialog returns the dialog and setMsg returns it too, so the calls chain.
        MyProgressDialog d = MyProgressDialog.createDialog(a).setMsg("加载中");
        d.show();
        assertEquals("加载中", ((TextView) d.findViewById(R.id.loading_msg)).getText().toString());
        assertEquals(Gravity.CENTER, d.getWindow().getAttributes().gravity);
        // The loading image's background is an AnimationDrawable that focus changes start and
        // stop.
        AnimationDrawable anim = (AnimationDrawable) d.findViewById(R.id.loadingImg).getBackground();
        d.onWindowFocusChanged(true);
        assertTrue(anim.isRunning());
        d.onWindowFocusChanged(false);
        assertFalse(anim.isRunning());
    }

    @Test public void singletonFStaysOneAfterDeserialisation() throws Exception {
        assertSame(SingletonF.getInstance(), SingletonF.getInstance());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(SingletonF.getInstance());
        // Plain deserialisation builds a new object, so assertSame passes only if readObject hands
        // back the existing instance.
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertSame(SingletonF.getInstance(), back);
    }
}
