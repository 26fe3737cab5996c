/*
 * Loads images into ImageViews through Glide, from a URL string or a resource id, and shows a
 * default placeholder until the image arrives. Glide.with(context) ties each request to that
 * context's lifecycle.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.R;

public class GlideUtil {


    /**
     * into() cancels any earlier Glide load still pending for the same ImageView before it starts
     * this one.
     */
    public static void setImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.default_error)
                .placeholder(R.mipmap.default_error); //设置图片占位符

        Glide.with(context).//设置上下文
                load(url). //设置路径
                apply(requestOptions) //加载图片设置属性
                .into(imageView);//加载图片的控件
    }


    public static void setImage(Context context, int resourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.default_error)
                .placeholder(R.mipmap.default_error); //设置图片占位符

        Glide.with(context).//设置上下文
                load(resourceId). //设置路径
                apply(requestOptions) //加载图片设置属性
                .into(imageView);//加载图片的控件
    }


    public static void setGif(Context context,int resourceId,ImageView imageView){
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.default_error)
                .placeholder(R.mipmap.default_error); //设置图片占位符

        // asGif() comes before load so the resource decodes as an animated GIF rather than a still
        // bitmap.
        Glide.with(context).asGif().//设置上下文
                load(resourceId). //设置路径
                apply(requestOptions) //加载图片设置属性
                .into(imageView);//加载图片的控件
    }


}
