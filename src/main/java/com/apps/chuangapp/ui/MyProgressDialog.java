/*
 * Shows a loading dialog. createDialog builds it from a fixed layout and style and centers it on
 * screen, setMsg sets the message, and the animated image runs only while the window has focus.
 */
package com.apps.chuangapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.chuangapp.R;

public class MyProgressDialog extends Dialog {
	
	public MyProgressDialog(Context context, int theme) {  
        super(context, theme);  
    } 
	
	public static MyProgressDialog createDialog(Context context) {  
		MyProgressDialog dialog = new MyProgressDialog(context, R.style.dialog);  
        dialog.setContentView(R.layout.myprogressdialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;  
    }  
      
    /**
     * Returns this so calls can be chained. If the loading_msg view is absent, the text is
     * skipped; call it after createDialog so the content view exists.
     */
    public MyProgressDialog setMsg(String strMsg) {
        TextView msgText = findViewById(R.id.loading_msg);  
          
        if (msgText != null) {  
            msgText.setText(strMsg);
        }
          
        return this;  
    }  
      
    @Override  
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ImageView imgView = findViewById(R.id.loadingImg);  
        // The image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable)imgView.getBackground();
        if (hasFocus) {  
            if (animationDrawable != null) {
                animationDrawable.start();  
            }
        } else if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }  
}
