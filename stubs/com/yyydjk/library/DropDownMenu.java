// Stand-in for the DropDownMenu view (library not served): a row of tabs over the content; tapping
// a tab shows its popup view over the content, tapping it again or closeMenu() hides it.
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout popups;
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popups = new FrameLayout(context);
        popups.setBackgroundColor(0x88000000);
        popups.setVisibility(GONE);
        popups.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View content) {
        // The two list sizes are not compared here, whereas the real menu throws
        // IllegalArgumentException when they differ. A shorter popup list fails at get(i), and
        // extra popups are ignored.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index) {
                        closeMenu();
                    } else {
                        closeMenu();
                        current = index;
                        popups.getChildAt(index).setVisibility(VISIBLE);
                        popups.setVisibility(VISIBLE);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            popups.addView(popupViews.get(i), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            popupViews.get(i).setVisibility(GONE);
        }
        FrameLayout body = new FrameLayout(getContext());
        body.addView(content);
        body.addView(popups);
        addView(body, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setTabText(String text) {
        if (current >= 0) {
            ((TextView) tabs.getChildAt(current)).setText(text);
        }
    }

    public void closeMenu() {
        if (current >= 0) {
            popups.getChildAt(current).setVisibility(GONE);
        }
        popups.setVisibility(GONE);
        current = -1;
    }
}
