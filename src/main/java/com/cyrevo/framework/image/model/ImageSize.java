/*
 * Holds a wanted width and height, which ImageLoader2 uses both to pick a decode sample and to
 * build the cache key.
 */
package com.cyrevo.framework.image.model;

/**
 * The size, in pixels, that a picture is wanted at. A side of 0 or less means "as it comes".
 */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Gives the same widthxheight form that ImageLoader2 appends to its cache keys.
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
