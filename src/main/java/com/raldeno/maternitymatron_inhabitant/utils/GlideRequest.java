/*
 * Request builder that lets each Glide option be set directly on a load chain while the chain's
 * static type stays GlideRequest. Option setters share one pattern: each checks whether a() is a
 * GlideOptions, sets the option either on it or on a fresh GlideOptions built from b, stores the
 * result in b and returns this. The overrides near the end call the RequestBuilder method and cast
 * the result back. The casts hold because those methods return the builder they were called on;
 * clone returns a copy of the same runtime class. GlideRequests.as creates instances, and
 * asFileRequest copies one into a File-typed request.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the result type, such as Drawable, Bitmap, GifDrawable or File, chosen by the
 * GlideRequests method that builds the request.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{
	/**
	 * Copies the state of other into a new builder whose result type is transcodeClass;
	 * asFileRequest uses this to switch to File.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other)
	{
		super(transcodeClass, other);
	}

	/**
	 * Starts an empty builder bound to the given Glide instance, manager and context;
	 * GlideRequests.as calls it.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context)
	{
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * Delegating keeps the File-typed copy a GlideRequest, so its option setters stay available on
	 * it.
	 */
	@NonNull
	@CheckResult
	@Override
	protected RequestBuilder<File> b()
	{
		return asFileRequest();
	}

	/**
	 * The copy starts from this builder's model and settings, and then a is passed to apply on the
	 * copy.
	 */
	@NonNull
	@CheckResult
	protected GlideRequest<File> asFileRequest()
	{
		return new GlideRequest<>(File.class, this).apply(a);
	}

	/**
	 * Scales the loaded size by a factor from 0 to 1; for example, 0.5 against a 200 by 200 target
	 * loads at 100 by 100.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier)
	{
		// When a() is already a GlideOptions, the option is set on it; otherwise a new
		// GlideOptions takes in b before the option is set. Either way the outcome replaces b.
		// Every setter below repeats this branch.
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).sizeMultiplier(sizeMultiplier);
		else
			b = new GlideOptions().apply(b).sizeMultiplier(sizeMultiplier);

		return this;
	}

	/**
	 * Lets source fetching run on an unbounded thread pool instead of the default bounded one.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).useUnlimitedSourceGeneratorsPool(flag);
		else
			b = new GlideOptions().apply(b).useUnlimitedSourceGeneratorsPool(flag);

		return this;
	}

	/**
	 * Decodes on the executor kept for frames of animated resources such as GIFs.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).useAnimationPool(flag);
		else
			b = new GlideOptions().apply(b).useAnimationPool(flag);

		return this;
	}

	/**
	 * With true, the load succeeds only from the memory or disk cache and fails rather than fetch
	 * the source.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).onlyRetrieveFromCache(flag);
		else
			b = new GlideOptions().apply(b).onlyRetrieveFromCache(flag);

		return this;
	}

	/**
	 * Chooses which of the source data and the decoded result are written to the disk cache.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).diskCacheStrategy(strategy);
		else
			b = new GlideOptions().apply(b).diskCacheStrategy(strategy);

		return this;
	}

	/**
	 * Orders this load against other pending loads.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).priority(priority);
		else
			b = new GlideOptions().apply(b).priority(priority);

		return this;
	}

	/**
	 * Drawable shown in the target while the load is running.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).placeholder(drawable);
		else
			b = new GlideOptions().apply(b).placeholder(drawable);

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) 
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).placeholder(resourceId);
		else
			b = new GlideOptions().apply(b).placeholder(resourceId);

		return this;
	}

	/**
	 * Shown when the model passed to load is null; if it is not set, a null model is treated as a
	 * failure and the error drawable, then the placeholder, is shown.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).fallback(drawable);
		else
			b = new GlideOptions().apply(b).fallback(drawable);

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).fallback(resourceId);
		else
			b = new GlideOptions().apply(b).fallback(resourceId);

		return this;
	}

	/**
	 * Shown when the load fails.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).error(drawable);
		else
			b = new GlideOptions().apply(b).error(drawable);

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) 
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).error(resourceId);
		else
			b = new GlideOptions().apply(b).error(resourceId);

		return this;
	}

	/**
	 * Theme used when drawable resources for this request are resolved.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).theme(theme);
		else
			b = new GlideOptions().apply(b).theme(theme);

		return this;
	}

	/**
	 * With true, the in-memory cache is neither read nor written for this load, while the disk
	 * cache still applies.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skip)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).skipMemoryCache(skip);
		else
			b = new GlideOptions().apply(b).skipMemoryCache(skip);

		return this;
	}

	/**
	 * Fixes the decode size in pixels instead of using the target's measured size.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> override(int width, int height)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).override(width, height);
		else
			b = new GlideOptions().apply(b).override(width, height);

		return this;
	}

	/**
	 * Square form: override(300) acts as override(300, 300).
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> override(int size)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).override(size);
		else
			b = new GlideOptions().apply(b).override(size);

		return this;
	}

	/**
	 * Mixes the key into the cache keys, so changing it makes earlier cached results for the same
	 * model miss.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> signature(@NonNull Key signature)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).signature(signature);
		else
			b = new GlideOptions().apply(b).signature(signature);

		return this;
	}

	/**
	 * Sets one decoder or encoder option by key; a later call with the same option replaces its
	 * value.
	 */
	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).set(option, value);
		else
			b = new GlideOptions().apply(b).set(option, value);

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).decode(resourceClass);
		else
			b = new GlideOptions().apply(b).decode(resourceClass);

		return this;
	}

	/**
	 * The format and quality below apply when a Bitmap is written to the disk cache.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).encodeFormat(format);
		else
			b = new GlideOptions().apply(b).encodeFormat(format);

		return this;
	}

	/**
	 * Quality runs from 0 to 100 and is ignored by lossless PNG.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int quality) 
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).encodeQuality(quality);
		else
			b = new GlideOptions().apply(b).encodeQuality(quality);

		return this;
	}

	/**
	 * For video models, picks the frame at this time in microseconds; 2000000 takes the frame at
	 * two seconds.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).frame(frameTimeMicros);
		else
			b = new GlideOptions().apply(b).frame(frameTimeMicros);

		return this;
	}

	/**
	 * PREFER_RGB_565 uses 2 bytes a pixel against 4 for ARGB_8888, so a 1000 by 1000 bitmap drops
	 * from about 4 MB to 2 MB.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat decodeFormat) 
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).format(decodeFormat);
		else
			b = new GlideOptions().apply(b).format(decodeFormat);

		return this;
	}

	/**
	 * Keeps decoded bitmaps out of hardware memory, so their pixels can be read or drawn on a
	 * software canvas.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> disallowHardwareConfig()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).disallowHardwareConfig();
		else
			b = new GlideOptions().apply(b).disallowHardwareConfig();

		return this;
	}

	/**
	 * Chooses how the source is scaled down at decode time relative to the requested size.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).downsample(strategy);
		else
			b = new GlideOptions().apply(b).downsample(strategy);

		return this;
	}

	/**
	 * Network timeout in milliseconds for sources fetched over HTTP.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).timeout(timeout);
		else
			b = new GlideOptions().apply(b).timeout(timeout);

		return this;
	}

	/**
	 * Optional forms apply the transformation only to resource types that support it and skip the
	 * rest, while the plain forms such as centerCrop fail the load instead.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterCrop()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalCenterCrop();
		else
			b = new GlideOptions().apply(b).optionalCenterCrop();

		return this;
	}

	/**
	 * Fills the target and trims the overflow: a 400 by 300 image for a 200 by 200 target is
	 * scaled to about 267 by 200, and its middle 200 by 200 is kept.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerCrop()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).centerCrop();
		else
			b = new GlideOptions().apply(b).centerCrop();

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalFitCenter()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalFitCenter();
		else
			b = new GlideOptions().apply(b).optionalFitCenter();

		return this;
	}

	/**
	 * Scales until the whole image fits, so the same 400 by 300 image becomes 200 by 150.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fitCenter()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).fitCenter();
		else
			b = new GlideOptions().apply(b).fitCenter();

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterInside() 
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalCenterInside();
		else
			b = new GlideOptions().apply(b).optionalCenterInside();

		return this;
	}

	/**
	 * Like fitCenter but never enlarges: a 100 by 80 image for a 200 by 200 target stays 100 by
	 * 80, where fitCenter gives 200 by 160.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerInside()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).centerInside();
		else
			b = new GlideOptions().apply(b).centerInside();

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCircleCrop()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalCircleCrop();
		else
			b = new GlideOptions().apply(b).optionalCircleCrop();

		return this;
	}

	/**
	 * Center-crops to a square and masks it to a circle, leaving the corners transparent.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> circleCrop()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).circleCrop();
		else
			b = new GlideOptions().apply(b).circleCrop();

		return this;
	}

	/**
	 * Replaces any earlier transformation with this one.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).transform(transformation);
		else
			b = new GlideOptions().apply(b).transform(transformation);

		return this;
	}

	/**
	 * Applies the given transformations in order, as one combined transformation.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).transforms(transformations);
		else
			b = new GlideOptions().apply(b).transforms(transformations);

		return this;
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalTransform(transformation);
		else
			b = new GlideOptions().apply(b).optionalTransform(transformation);

		return this;
	}

	/**
	 * The class-typed forms register the transformation only for resources of transcodeClass.
	 */
	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> transcodeClass, @NonNull Transformation<T> transformation)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).optionalTransform(transcodeClass, transformation);
		else
			b = new GlideOptions().apply(b).optionalTransform(transcodeClass, transformation);

		return this;
	}

	@NonNull
	@CheckResult
	public <T> GlideRequest<TranscodeType> transform(@NonNull  Class<T> transcodeClass, @NonNull Transformation<T> transformation)
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).transform(transcodeClass, transformation);
		else
			b = new GlideOptions().apply(b).transform(transcodeClass, transformation);

		return this;
	}

	/**
	 * Drops every transformation set so far, including the one into(ImageView) would pick from the
	 * view's scale type.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> dontTransform()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).dontTransform();
		else
			b = new GlideOptions().apply(b).dontTransform();

		return this;
	}

	/**
	 * Shows the result without any transition animation.
	 */
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> dontAnimate()
	{
		if(a() instanceof GlideOptions)
			b = ((GlideOptions)a()).dontAnimate();
		else
			b = new GlideOptions().apply(b).dontAnimate();

		return this;
	}

	/**
	 * Merges the options into this builder's own options.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions)
	{
		return (GlideRequest<TranscodeType>)super.apply(requestOptions);
	}

	/**
	 * Sets the animation played when the result replaces the placeholder, such as a cross fade.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
	{
		return (GlideRequest<TranscodeType>)super.transition(transitionOptions);
	}

	/**
	 * Replaces any listeners already set with this one.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener)
	{
		return (GlideRequest<TranscodeType>)super.listener(listener);
	}

	/**
	 * Adds to the listeners already set instead of replacing them.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener)
	{
		return (GlideRequest<TranscodeType>)super.addListener(listener);
	}

	/**
	 * Request started only when this load fails; its result is shown in place of the error
	 * drawable.
	 */
	@NonNull
	@Override
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder)
	{
		return (GlideRequest<TranscodeType>)super.error(errorBuilder);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailBuilder)
	{
		// Runs the given request alongside this one and shows its result until the full load
		// finishes.
		return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailBuilder);
	}

	@SafeVarargs
	@NonNull
	@CheckResult
	@Override
	public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailBuilders)
	{
		return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailBuilders);
	}

	/**
	 * Loads the same model at a fraction of the size as a thumbnail; 0.25 on a 400 by 400 target
	 * gives 100 by 100.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier)
	{
		return (GlideRequest<TranscodeType>)super.thumbnail(sizeMultiplier);
	}

	/**
	 * Sets the model to load; the typed overloads below accept narrower model types.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Object model)
	{
		return (GlideRequest<TranscodeType>)super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap)
	{
		return (GlideRequest<TranscodeType>)super.load(bitmap);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable)
	{
		return (GlideRequest<TranscodeType>)super.load(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable String string)
	{
		return (GlideRequest<TranscodeType>)super.load(string);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Uri uri)
	{
		return (GlideRequest<TranscodeType>)super.load(uri);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable File file)
	{
		return (GlideRequest<TranscodeType>)super.load(file);
	}

	/**
	 * Accepts raw or drawable resource ids.
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId)
	{
		return (GlideRequest<TranscodeType>)super.load(resourceId);
	}

	@CheckResult
	@Deprecated
	@Override
	public GlideRequest<TranscodeType> load(@Nullable URL url)
	{
		return (GlideRequest<TranscodeType>)super.load(url);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable byte[] model)
	{
		return (GlideRequest<TranscodeType>)super.load(model);
	}

	/**
	 * Object.clone keeps the runtime class, so the copy is a GlideRequest and the cast holds.
	 */
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> clone()
	{
		return (GlideRequest<TranscodeType>)super.clone();
	}
}
