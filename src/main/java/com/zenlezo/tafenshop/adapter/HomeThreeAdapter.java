/*
 * Binds each qualify category to a RecyclerView card holding a category image and a nested grid of
 * its goods. Tapping the image opens HomeAdviseActivity with the category's type_id and title.
 * Tapping a grid cell opens GoodsDetailsActivity with that goods id. The nested grid gets a fresh
 * ThreedItemAdapter on every bind, and each bind registers a Glide-based loader with
 * AdapterImageLoader.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.HomeBean;
import com.zenlezo.tafenshop.ui.GoodsDetailsActivity;
import com.zenlezo.tafenshop.ui.HomeAdviseActivity;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.yuyh.easyadapter.AdapterImageLoader;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class HomeThreeAdapter extends EasyRVAdapter<HomeBean.DataBean.QualifyListBean> {
    /**
     * Used to start activities, so it should be an Activity context, because the intents add no
     * new-task flag.
     */
    private Context context;

    public HomeThreeAdapter(Context context, List<HomeBean.DataBean.QualifyListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
        this.context = context;
    }

    @Override
    protected void onBindData(EasyRVHolder viewHolder, int position, final HomeBean.DataBean.QualifyListBean item) {
        viewHolder
                .setImageUrl(R.id.img, item.getType_img());

        ImageView imageView = (ImageView) viewHolder.getView(R.id.img);
        // A new listener is made on each bind and captures the final item parameter, so a recycled
        // card opens the category it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeAdviseActivity.class);
                intent.putExtra("type_id", item.getType_id());
                intent.putExtra("title", item.getTitle());
                context.startActivity(intent);

            }
        });
        //解决嵌套问题
        GridViewForScrollView gridViewForScrollView = (GridViewForScrollView) viewHolder.getView(R.id.recyclerView_three_item);
        // A new adapter is built on each bind rather than updated, so the grid shows this item's
        // getGoodsList. The click handler below indexes the same list, so cell index and list
        // index stay aligned.
        gridViewForScrollView.setAdapter(new ThreedItemAdapter(context, item.getGoodsList(), R.layout.adapter_home_three_item));
        AdapterImageLoader.init(new AdapterImageLoader.ImageLoader() {
            @Override
            public void loadImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });

        // The position parameter here is the grid cell's index, and it hides onBindData's own
        // position.
        gridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // Sends the goods id under the key type_id, taken from the same list the grid
                // adapter displays.
                intent.putExtra("type_id", item.getGoodsList().get(position).getId());
                context.startActivity(intent);


            }
        });
    }

    /**
     * An inner class, so each instance holds a reference to the enclosing HomeThreeAdapter. It
     * shows the image, title and shop price of each goods cell, with the minimum price struck
     * through.
     */
    class ThreedItemAdapter extends EasyLVAdapter<HomeBean.DataBean.QualifyListBean.GoodsListBeanX> {

        public ThreedItemAdapter(Context context, List<HomeBean.DataBean.QualifyListBean.GoodsListBeanX> list, int... layoutIds) {
            super(context, list, layoutIds);
        }

        @Override
        public void convert(EasyLVHolder holder, int position, HomeBean.DataBean.QualifyListBean.GoodsListBeanX item) {
            holder.setImageUrl(R.id.img, item.getGoods_img1())
                    .setText(R.id.tv_name, item.getTitle())
                    .setText(R.id.tv_price, "￥" + item.getShop_price())
                    .setText(R.id.tv_stage, "￥" + item.getMin_price());


            TextView tv_stage = (TextView) holder.getView(R.id.tv_stage);
            // Replaces the paint flags with strike-through only, crossing out the minimum price.
            tv_stage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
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
}
