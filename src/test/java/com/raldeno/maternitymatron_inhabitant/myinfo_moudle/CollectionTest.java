/*
 * Robolectric tests for the collection screens. Each test finds the hosting activity's list
 * fragment and waits for the rows that the server's favourite data produces. Unfollowing a nanny
 * goes through a confirm dialog, then is checked both in the adapter and in the server's favourite
 * records.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ClassroomVideoCollectionFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.NannyListFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment.ShortVideoCollectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Collections — short videos and classes (CollectionActivity), nannies (NannyServiceCollectionActivity). */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        // The returned server is not kept, because the record helper is used for the server
        // checks.
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void showsTheCollectedVideosAndClasses() {
        CollectionActivity collection = open(CollectionActivity.class, null);
        Fragment videos = fragment(collection, ShortVideoCollectionFragment.class);
        // Short videos are the page shown first, and the rbt1 button switches to the classes page.
        RecyclerView videoList = rows(videos.getView(), R.id.rv_classroom, 2);
        assertEquals("孕晚期如何缓解腰痛", text(inRow(videoList, 0, R.id.tv_desc)));

        click(collection.findViewById(R.id.rbt1));
        Fragment classes = fragment(collection, ClassroomVideoCollectionFragment.class);
        RecyclerView classList = rows(classes.getView(), R.id.rv_classroom, 2);
        assertEquals("孕期营养与体重管理", text(inRow(classList, 0, R.id.tv_item_title)));
    }

    @Test
    public void opensAndUnfollowsACollectedNanny() {
        NannyServiceCollectionActivity nannies = open(NannyServiceCollectionActivity.class, null);
        Fragment fragment = fragment(nannies, NannyListFragment.class);
        RecyclerView list = rows(fragment.getView(), R.id.rv_classroom, 2);
        assertEquals("刘阿姨", text(inRow(list, 0, R.id.name)));
        // A collected nanny's follow button reads as unfollow.
        assertEquals("取消关注", text(inRow(list, 0, R.id.focus)));

        // A row click opens that nanny's page, which is awaited until it shows the same name.
        click(row(list, 0));
        NannyInfoActivity page = openNext(NannyInfoActivity.class);
        waitUntil("the collected nanny's page", () -> "刘阿姨".equals(text(page, R.id.name)));

        click(inRow(list, 0, R.id.focus));
        // settle lets the confirm dialog fragment be added before it is looked up by tag in the
        // list fragment's child manager.
        settle();
        DialogFragment confirm = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("取消关注成功.");
        // The unfollowed nanny leaves both the adapter, which drops to 1 row, and the server,
        // where the favourite record for nanny-5001 is gone.
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertNull(record("favourite", "targetId", "nanny-5001"));
    }
}
