package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ClassroomVideoCollectionFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.NannyListFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ShortVideoCollectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 6: collections — short videos and classes (CollectionActivity), nannies (NannyServiceCollectionActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    private static RecyclerView listOf(final Fragment fragment, final int rows) {
        final RecyclerView[] list = new RecyclerView[1];
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (fragment.getView() == null) {
                    return false;
                }
                list[0] = fragment.getView().findViewById(R.id.rv_classroom);
                return list[0].getAdapter() != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() == rows;
            }
        });
        return list[0];
    }

    @Test
    public void showsTheCollectedVideosAndClasses() {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        settle();
        Fragment videos = collection.getSupportFragmentManager().findFragmentByTag(ShortVideoCollectionFragment.class.getName());
        RecyclerView videoList = listOf(videos, 2);
        assertEquals("孕晚期如何缓解腰痛", ((TextView) inRow(videoList, 0, R.id.tv_desc)).getText().toString());

        click(collection.findViewById(R.id.rbt1));
        settle();
        Fragment classes = collection.getSupportFragmentManager().findFragmentByTag(ClassroomVideoCollectionFragment.class.getName());
        RecyclerView classList = listOf(classes, 2);
        assertEquals("孕期营养与体重管理", ((TextView) inRow(classList, 0, R.id.tv_item_title)).getText().toString());
    }

    @Test
    public void unfollowsACollectedNanny() {
        NannyServiceCollectionActivity nannies = Robolectric.buildActivity(NannyServiceCollectionActivity.class).setup().get();
        settle();
        Fragment fragment = nannies.getSupportFragmentManager().findFragmentByTag(NannyListFragment.class.getName());
        RecyclerView list = listOf(fragment, 2);
        assertEquals("刘阿姨", ((TextView) inRow(list, 0, R.id.name)).getText().toString());

        click(inRow(list, 0, R.id.focus));
        settle();
        DialogFragment confirm = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        Dialog dialog = confirm.getDialog();
        click(dialog.findViewById(R.id.btn_dialog_left));
        waitForToast("取消关注成功.");
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertNull(record("favourite", "targetId", "nanny-5001"));
    }
}
