/*
 * Binds goods to RecyclerView cards showing an image, title, shop price, a struck-through
 * reference price worth three times the minimum price, and a rate line. The file defines
 * OnItemClickListener. When a listener is held, each bind attaches a MyOnClickListener that
 * forwards the click with that item's position and data. Every bind also registers a Glide-based
 * loader with AdapterImageLoader.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.HomeBean;
import com.zenlezo.tafenshop.utils.Formatdou;
import com.yuyh.easyadapter.AdapterImageLoader;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class HomeFourAdapter extends EasyRVAdapter<HomeBean.DataBean.GoodsListBean> {
    private Context context;
    /**
     * Checked at each bind; while it is null, no click handler is attached to the item view.
     */
    private OnItemClickListener onItemClickListener;

    public HomeFourAdapter(Context context, List<HomeBean.DataBean.GoodsListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
        this.context = context;
    }

    @Override
    protected void onBindData(EasyRVHolder viewHolder, int position, final HomeBean.DataBean.GoodsListBean item) {
        // tv_stage shows min_price multiplied by 3.0 and passed through Formatdou.formatdou, e.g.
        // a min_price of 33.5 gives 100.5 before formatting.
        viewHolder.setImageUrl(R.id.img, item.getGoods_img1())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, "￥" + item.getShop_price())
                .setText(R.id.tv_stage, "￥" + (Formatdou.formatdou(item.getMin_price() * 3.0)))
                .setText(R.id.tv_priase, context.getString(R.string.priase) + item.getRate());


        TextView tv_stage = (TextView) viewHolder.getView(R.id.tv_stage);
        // setFlags replaces the paint's whole flag set with strike-through alone, which draws the
        // reference price crossed out.
        tv_stage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        AdapterImageLoader.init(new AdapterImageLoader.ImageLoader() {
            @Override
            public void loadImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
        // The click handler is attached only here, so rows bound before a listener exists stay
        // unclickable until they are bound again.
        if (onItemClickListener != null) {
            viewHolder.getItemView().setOnClickListener(new MyOnClickListener(position, item));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, HomeBean.DataBean.GoodsListBean data);
    }

    /**
     * Captures position and item at bind time, so a click reports the values from that bind, not a
     * position worked out when the click happens.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int position;
        private  HomeBean.DataBean.GoodsListBean data;


        public MyOnClickListener(int position, HomeBean.DataBean.GoodsListBean data) {
            this.position = position;
            this.data = data;

        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, data);

        }
    }


}
