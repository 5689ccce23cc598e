/*
 * Fills each recommended-goods row with its first goods image, its title and its minimum price
 * behind the currency sign, through EasyLVAdapter's convert callback. Each bind also registers a
 * Glide-based loader with AdapterImageLoader.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.HomeAdviseBean;
import com.yuyh.easyadapter.AdapterImageLoader;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class HomeAdviseAdapter extends EasyLVAdapter<HomeAdviseBean.DataBean.GoodsListBean> {
    private HomeFourAdapter.OnItemClickListener onItemClickListener;

    public HomeAdviseAdapter(Context context, List<HomeAdviseBean.DataBean.GoodsListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, HomeAdviseBean.DataBean.GoodsListBean item) {

        holder.setImageUrl(R.id.img, item.getGoods_img1())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_privce, "￥" + item.getMin_price());
        // This registration repeats on every bind. Each call installs a loader that puts the path
        // into the ImageView with Glide, using the context the library passes in rather than the
        // adapter's own.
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
