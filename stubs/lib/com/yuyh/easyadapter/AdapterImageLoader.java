// Stand-in for the EasyAdapter library (not served): the image loader the holders' setImageUrl uses.
package com.yuyh.easyadapter;

import android.content.Context;
import android.widget.ImageView;

public class AdapterImageLoader {

    public interface ImageLoader {
        void loadImage(Context context, String path, ImageView imageView);
    }

    private static ImageLoader loader;

    public static void init(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    // 未设置加载器时不加载
    public static void load(ImageView imageView, String url) {
        if (loader != null) {
            loader.loadImage(imageView.getContext(), url, imageView);
        }
    }
}
