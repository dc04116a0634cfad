/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilders, so option
 * setters such as placeholder or circleCrop can be chained straight after load. The as, load,
 * download and file entry points all end in the as override below, which builds the GlideRequest.
 * The other overrides only call the superclass and cast its result to the narrower type, which is
 * valid because of that single construction point.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager
{
	/**
	 * The manager follows the given lifecycle, so Glide pauses and resumes its requests along with
	 * it.
	 */
	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
	{
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * Each asBitmap, asDrawable, asGif, asFile, load and download call reaches this method, which
	 * is why their casts to GlideRequest hold.
	 */
	@NonNull
	@CheckResult
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
	{
		return new GlideRequest<>(a, this, resourceClass, b);
	}

	/**
	 * Merges the options into the existing defaults and keeps any values they do not set.
	 */
	@NonNull
	@Override
	public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions)
	{
		return (GlideRequests)super.applyDefaultRequestOptions(requestOptions);
	}

	/**
	 * Replaces the defaults outright.
	 */
	@NonNull
	@Override
	public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions)
	{
		return (GlideRequests)super.setDefaultRequestOptions(requestOptions);
	}

	// Plain request options are wrapped in GlideOptions before being handed on
	@Override
	protected void a(@NonNull RequestOptions options)
	{
		if(options instanceof GlideOptions)
			super.a(options);
		else
			super.a(new GlideOptions().apply(options));
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Bitmap> asBitmap()
	{
		return (GlideRequest<Bitmap>)super.asBitmap();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<GifDrawable> asGif()
	{
		return (GlideRequest<GifDrawable>)super.asGif();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> asDrawable()
	{
		return (GlideRequest<Drawable>)super.asDrawable();
	}

	/**
	 * Each load overload is asDrawable followed by load, so the result is Drawable-typed whatever
	 * the model is.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
	{
		return (GlideRequest<Drawable>)super.load(bitmap);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Drawable drawable)
	{
		return (GlideRequest<Drawable>)super.load(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable String string)
	{
		return (GlideRequest<Drawable>)super.load(string);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Uri uri)
	{
		return (GlideRequest<Drawable>)super.load(uri);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable File file)
	{
		return (GlideRequest<Drawable>)super.load(file);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId)
	{
		return (GlideRequest<Drawable>)super.load(resourceId);
	}

	@Override
	@Deprecated
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable URL url)
	{
		return (GlideRequest<Drawable>)super.load(url);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable byte[] model)
	{
		return (GlideRequest<Drawable>)super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Object model)
	{
		return (GlideRequest<Drawable>)super.load(model);
	}

	/**
	 * Fetches the source into the disk cache and yields the cached File without decoding it.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> downloadOnly()
	{
		return (GlideRequest<File>)super.downloadOnly();
	}

	/**
	 * Same as downloadOnly, with the model already set.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> download(@Nullable Object model)
	{
		return (GlideRequest<File>)super.download(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> asFile()
	{
		return (GlideRequest<File>)super.asFile();
	}
}
