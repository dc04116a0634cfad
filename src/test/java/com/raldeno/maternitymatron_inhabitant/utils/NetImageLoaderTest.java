/*
 * Checks that seeded cover pictures reach the image views of two lists, one loaded through
 * NetImageLoader and one through ImageLoader2. waitForPicture checks the view until it holds a
 * bitmap whose centre pixel matches the colour seeded for that picture. A placeholder, or a bitmap
 * of another colour, therefore never passes.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.MallActivity;
import com.raldeno.maternitymatron_inhabitant.mall_module.fragment.MallGoodsFragment;
import com.raldeno.maternitymatron_inhabitant.train_module.TrainMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;

/**
 * the seeded pictures of the stand-in server show in the rows that load them, through
 * NetImageLoader (Glide) and through the framework's ImageLoader2. Native graphics: Glide fits the
 * picture to the view by drawing it on a Canvas, which the legacy graphics mode leaves blank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetImageLoaderTest {

    /**
     * Fresh state and a signed-in user before each test.
     */
    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /** The picture shows once the view holds a bitmap of the seeded colour (mall.json, train.json). */
    private static void waitForPicture(final ImageView view, final String colour) {
        waitUntil("picture " + colour, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable d = view.getDrawable();
                // Anything other than a bitmap, such as no drawable yet, counts as not loaded.
                if (!(d instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                // Only the centre pixel is compared, so the check holds however the picture is
                // scaled or cropped to fit the view.
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.parseColor(colour);
            }
        });
    }

    @Test
    public void aMallGoodsRowShowsItsCover_throughNetImageLoader() {
        MallActivity mall = open(MallActivity.class, null);
        RecyclerView recommended = fragment(mall, MallGoodsFragment.class).getRv();
        // The recommended goods list must hold three rows before the cover of its first row is
        // checked.
        waitForRows(recommended, 3);
        // mg-1 婴儿有机米粉: {server}/files/mall-good1.png
        waitForPicture((ImageView) row(recommended, 0).findViewById(R.id.iv_image), "#ffe0b2");
    }

    @Test
    public void aTrainingTypeRowShowsItsCover_throughImageLoader2() {
        TrainMainActivity main = open(TrainMainActivity.class, null);
        RecyclerView types = (RecyclerView) main.findViewById(R.id.rv);
        // the header, then the three types
        waitForRows(types, 4);
        // train-type-1 育婴师: {server}/files/train_type1.png
        waitForPicture((ImageView) row(types, 1).findViewById(R.id.riv_image), "#c8e6c9");
    }
}
