/*
 * Binds BookBean items to rows inflated from the layout resource given to the constructor. It uses
 * a ViewHolder so that a recycled row skips its findViewById lookups. Each row shows the title,
 * the price after a ¥ sign, the purchased and purchase-limit counts after their text prefixes, and
 * the large picture, loaded through the shared ImageLoader singleton.
 */
package com.apps.chuangapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.chuangapp.R;
import com.apps.chuangapp.bean.BookBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BookNewAdapter extends ArrayAdapter<BookBean> {
    private DisplayImageOptions options;
    /**
     * Layout id inflated for each new row; it is also passed to super.
     */
    private int resource;
    private Context context;
    /**
     * The same list that is handed to ArrayAdapter, which getItem reads from.
     */
    private List<BookBean> dataList;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private LayoutInflater layoutInflater;

    public BookNewAdapter(Context context, int resource, List<BookBean> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.context = context;
        dataList = objects;
    }


    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        BookBean bean = getItem(position);
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the ListView attaches it itself, and its child views are
        // cached in a holder stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.bookImg = convertView.findViewById(R.id.book_img);
            viewHolder.bookTitle = convertView.findViewById(R.id.book_title);
            viewHolder.bookShl = convertView.findViewById(R.id.book_shl);
            viewHolder.bookPrice = convertView.findViewById(R.id.book_price);
            viewHolder.sale = convertView.findViewById(R.id.book_sale);
            viewHolder.xiangou = convertView.findViewById(R.id.book_xiangou);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder set when it was first inflated, so the cast holds
            // for every row created by this method.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bookTitle.setText(bean.getTitle());
        // Values are concatenated as they are; for example, a price of 29.9 shows as "¥29.9".
        viewHolder.bookPrice.setText("¥" + bean.getPrice());
        viewHolder.sale.setText("已购" + bean.getStudentNum());
        viewHolder.xiangou.setText("限购" + bean.getMaxStudentNum());
        // ImageLoader loads the image asynchronously into the reused view, using this adapter's
        // options field.
        imageLoader.displayImage(bean.getLargePicture(), viewHolder.bookImg, options);
        return convertView;
    }

    /**
     * Caches a row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        ImageView bookImg;
        TextView bookTitle;
        TextView bookShl;
        TextView bookPrice;
        TextView sale;
        TextView xiangou;
    }

}
