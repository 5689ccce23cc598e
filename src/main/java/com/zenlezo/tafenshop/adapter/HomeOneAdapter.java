/*
 * Fills each first-position home entry with its position image and title through EasyLVAdapter's
 * convert. Every bind also registers a Glide-based image loader with AdapterImageLoader.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.HomeBean;
import com.yuyh.easyadapter.AdapterImageLoader;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HomeOneAdapter extends EasyLVAdapter<HomeBean.DataBean.Position1ListBean> {
    public HomeOneAdapter(Context context, List<HomeBean.DataBean.Position1ListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, HomeBean.DataBean.Position1ListBean item) {
        // Reads position_img and title from the bean, so the row layout must contain the img and
        // txt_title views.
        holder.setImageUrl(R.id.img, item.getPosition_img())
                .setText(R.id.txt_title, item.getTitle());
        AdapterImageLoader.init(new AdapterImageLoader.ImageLoader() {
            @Override
            public void loadImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
    }
}
