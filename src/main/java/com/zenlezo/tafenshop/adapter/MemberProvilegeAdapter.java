/*
 * Binds member privilege goods to list rows through EasyLVAdapter. Each convert call sets the
 * row's image URL, its title and a price prefixed with ￥, so a min price of 99 shows as "￥99".
 * Each call also passes AdapterImageLoader.init a loader that fetches URLs with Glide.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.MemberPrivilegeBean;
import com.yuyh.easyadapter.AdapterImageLoader;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MemberProvilegeAdapter extends EasyLVAdapter<MemberPrivilegeBean.DataBean.GoodsListBean> {
    public MemberProvilegeAdapter(Context context, List<MemberPrivilegeBean.DataBean.GoodsListBean> datas, int... layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(EasyLVHolder holder, int position, MemberPrivilegeBean.DataBean.GoodsListBean item) {
        holder.setImageUrl(R.id.img, item.getGoods_img1())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_privce, "￥"+item.getMin_price());
        //设置自定义的图片加载方案
        AdapterImageLoader.init(new AdapterImageLoader.ImageLoader() {

            // Loads the URL into the given view, using the context that the loader interface
            // passes in.
            @Override
            public void loadImage(Context context, String imageUrl, ImageView imageView) {
                Glide.with(context).load(imageUrl).into(imageView);
            }
        });
    }
}
