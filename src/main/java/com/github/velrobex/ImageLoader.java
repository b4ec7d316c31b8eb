package com.github.velrobex;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 外部实现方自定义图片加载接口
 */
public interface ImageLoader extends Serializable {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 承载图片ImageView
     * @param path      图片路径
     */
    void loadImage(Context context, ImageView imageView, String path);

    /**
     * 加载图片通过图片路径
     *
     * @param context   上下文
     * @param imageView 承载图片ImageView
     * @param path      图片路径
     */
    void loadPreImage(Context context, ImageView imageView, String path);

    /**
     * 加载图片通过图片路径
     *
     * @param context   上下文
     * @param imageView 承载图片ImageView
     * @param path      图片路径
     */
    void loadPreImageWithoutAnimation(Context context, ImageView imageView, String path);

    /**
     * 加载图片通过图片路径
     *
     * @param context   上下文
     * @param imageView 承载图片ImageView
     * @param uri       图片Uri
     */
    void loadPreImage(Context context, ImageView imageView, Uri uri);


    /**
     * 清除缓存
     *
     * @param context 上下文
     */
    void clearMemoryCache(Context context);
}
