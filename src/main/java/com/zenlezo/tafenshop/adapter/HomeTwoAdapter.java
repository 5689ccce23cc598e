/*
 * Fills each second-position home entry with its image, title and description through
 * EasyLVAdapter's convert. Whenever a row is bound, it also registers a Glide-based loader with
 * AdapterImageLoader again.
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

public class HomeTwoAdapter extends EasyLVAdapter<HomeBean.DataBean.Position2ListBean> {
        private HomeFourAdapter.OnItemClickListener onItemClickListener;
    public HomeTwoAdapter(Context context, List<HomeBean.DataBean.Position2ListBean> list, int... layoutIds) {
        super(context, list, layoutIds);

    }

    @Override
    public void convert(EasyLVHolder holder, int position, HomeBean.DataBean.Position2ListBean item) {
        // Besides the title, position_desc goes to txt_desc, so the row layout must provide the
        // img, txt_title and txt_desc views.
        holder.setImageUrl(R.id.img, item.getPosition_img())
                .setText(R.id.txt_title, item.getTitle())
                .setText(R.id.txt_desc, item.getPosition_desc());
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
