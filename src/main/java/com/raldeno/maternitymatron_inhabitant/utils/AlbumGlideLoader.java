/*
 * Plugs Glide into the album library's image-loading hook, drawing each picked image path into the
 * given view at no more than the size the library asks for.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrevo.framework.image.ImageLoader2;
import com.yanzhenjie.album.impl.AlbumImageLoader;

public class AlbumGlideLoader implements AlbumImageLoader
{
	private ImageLoader2 imageLoader;
	private Context context;

	public AlbumGlideLoader(Context context)
	{
		this.context = context;
		imageLoader = new ImageLoader2(context);
	}

	@Override
	public void loadImage(ImageView imageView, String imagePath, int width, int height)
	{
		// Requests are tied to the context given to the constructor; fitCenter keeps the aspect
		// ratio, so a 4000 by 3000 photo in a 400 by 400 slot becomes 400 by 300.
		Glide.with(context)
				.load(imagePath)
				.apply(new RequestOptions().override(width, height).fitCenter())
				.into(imageView);
	}
}
