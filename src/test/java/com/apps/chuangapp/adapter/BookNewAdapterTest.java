/*
 * Fills a ListView in a bare activity with two BookBean items through BookNewAdapter and reads the
 * texts each row shows, checking how price, bought count and purchase limit are prefixed.
 */
package com.apps.chuangapp.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.bean.BookBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookNewAdapterTest {

    /**
     * Builds a book from the four shown fields, with the cover address left empty.
     */
    private static BookBean book(String title, String price, int bought, int limit) {
        BookBean b = new BookBean();
        b.setTitle(title);
        b.setPrice(price);
        b.setStudentNum(bought);
        b.setMaxStudentNum(limit);
        b.setLargePicture("");
        return b;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test public void eachBookShowsCoverTitlePriceBoughtAndLimit() {
        Activity a = Robolectric.setupActivity(Activity.class);
        // Universal Image Loader refuses to display images before init, and its instance is
        // process-wide, so it is configured before any row is built.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(a));
        ListView list = new ListView(a);
        a.setContentView(list);
        list.setAdapter(new BookNewAdapter(a, R.layout.book_new_item,
                Arrays.asList(book("教育学", "39", 12, 30), book("心理学", "45", 3, 50))));
        // ListView only creates its child rows during layout; a frame 2000 pixels high leaves room
        // for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertNotNull(second.findViewById(R.id.book_img));
        assertEquals("心理学", text(second, R.id.book_title));
        // For the second book, price 45 shows as ¥45, bought 3 as 已购3 and limit 50 as 限购50.
        assertEquals("¥45", text(second, R.id.book_price));
        assertEquals("已购3", text(second, R.id.book_sale));
        assertEquals("限购50", text(second, R.id.book_xiangou));
        assertEquals("教育学", text(list.getChildAt(0), R.id.book_title));
    }
}
