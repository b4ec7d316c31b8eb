/*
 * Loads images into an ImageView through Glide for the image-loader interface, with each request
 * bound to the passed Context. Thumbnails are center-cropped at a fixed size with a placeholder,
 * while previews bypass both caches and show only an error image.
 */
package com.github.velrobex;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 使用Glide作为图片框架实现
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(Context context, ImageView imageView, String path) {
        // centerCrop fills the 300x300 target, cropping overflow instead of distorting.
        Glide.with(context)
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.icon_image_default)//使用占位图片
                .error(R.mipmap.icon_image_error)//使用错误占位图片
                .override(300, 300)//缩放在300像素
                .into(imageView);
    }

    @Override
    public void loadPreImage(Context context, ImageView imageView, String path) {
        // With no disk or memory caching, every call reads and decodes the source again.
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.icon_image_error)
                .into(imageView);
    }

    @Override
    public void loadPreImageWithoutAnimation(Context context, ImageView imageView, String path) {
        // Identical to loadPreImage by path, except dontAnimate, which shows the result without
        // Glide's transition.
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.icon_image_error)
                .dontAnimate()
                .into(imageView);
    }


    @Override
    public void loadPreImage(Context context, ImageView imageView, Uri uri) {
        // Uri variant with the same cache and error settings.
        Glide.with(context)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.icon_image_error)
                .into(imageView);
    }


    @Override
    public void clearMemoryCache(Context context) {
        // Empties Glide's in-memory cache only; disk cache is left intact. Glide requires this
        // call on the main thread.
        Glide.get(context).clearMemory();
    }
}
