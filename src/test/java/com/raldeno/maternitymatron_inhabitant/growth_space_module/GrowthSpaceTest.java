/*
 * Exercises the growth space against the stub server while signed in as MOTHER. The first test
 * reads the record list with its album header and checks the album row's layout. It then opens a
 * record, the album editor, the album grid and one album. The second test creates an album, which
 * is refused first without a title and then without a description, and uploads a picked picture
 * into it. The third adds a record with a photo, reads it back and then sends a video record. Each
 * write is checked through the last stored entry of its collection, and photos and videos are
 * linked to their album or record by id.
 */
package com.raldeno.maternitymatron_inhabitant.growth_space_module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevo.framework.util.ScreenUtils;
import com.raldeno.maternitymatron_inhabitant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The growth space — albums, photos, uploads, records and a video. */
@RunWith(RobolectricTestRunner.class)
public class GrowthSpaceTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void showsTheRecordsAndAlbumsAndOpensThem() {
        GrowthSpaceActivity space = open(GrowthSpaceActivity.class, null);
        RecyclerView records = space.findViewById(R.id.rv_growth);
        waitForItems(records, 3);
        // The albums sit in the record adapter's header, so they are found through getHeaderLayout
        // rather than through the activity.
        View headerOf = ((BaseQuickAdapter) records.getAdapter()).getHeaderLayout();
        final RecyclerView albums = headerOf.findViewById(R.id.rv_pic_group);
        waitForItems(albums, 2);
        // the album row: each album a third of the screen wide, the next one beside it
        int third = ScreenUtils.getWidth(space) / 3;
        assertEquals(third, row(albums, 0).getWidth());
        assertEquals(row(albums, 0).getRight(), row(albums, 1).getLeft());

        // Tapping row 1 must start the detail with recordId record-0001.
        row(records, 1).performClick();
        Intent detail = nextStarted(GrowthRecordDetailActivity.class);
        assertEquals("record-0001", detail.getStringExtra("recordId"));
        GrowthRecordDetailActivity record = open(GrowthRecordDetailActivity.class, detail);
        // The detail text arrives after its request, so the test waits until the text holds the
        // record's words.
        waitUntil("the record", () -> text(record, R.id.tv_des).contains("今天宝宝第一次笑出声"));

        // The right button is pressed first, then tv_send_xc, which must start
        // CreateGrowthAlbumActivity.
        space.findViewById(R.id.ib_right).performClick();
        space.findViewById(R.id.tv_send_xc).performClick();
        nextStarted(CreateGrowthAlbumActivity.class);

        GrowthAlbumActivity list = open(GrowthAlbumActivity.class, null);
        RecyclerView grid = list.findViewById(R.id.rv_album);
        waitForItems(grid, 3);
        // Tapping row 1 of the album grid must open album-0001.
        row(grid, 1).performClick();
        Intent albumIntent = nextStarted(GrowthAlbumDetailActivity.class);
        assertEquals("album-0001", albumIntent.getStringExtra("albumId"));
        GrowthAlbumDetailActivity album = open(GrowthAlbumDetailActivity.class, albumIntent);
        waitForItems((RecyclerView) album.findViewById(R.id.rv_album), 3);
    }

    @Test
    public void createsAnAlbumAndUploadsAPhotoToIt() throws Exception {
        final CreateGrowthAlbumActivity create = open(CreateGrowthAlbumActivity.class, null);
        // Validation runs in order: the title is checked before the description, so each empty
        // field gives its own toast.
        create.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入相册标题");
        ((EditText) create.findViewById(R.id.et_album_title)).setText("第一次旅行");
        create.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入相册描述");
        ((EditText) create.findViewById(R.id.et_album_des)).setText("去海边");
        create.findViewById(R.id.tv_submit).performClick();
        // waitFinished holds until the editor closes; the toast and the stored album are checked
        // only after that.
        waitFinished(create);
        assertEquals("创建成功", toast());
        JSONObject album = last("spaceAlbum");
        assertEquals("第一次旅行", album.getString("gsaTitle"));
        assertEquals(MOTHER, album.getString("gsaCreaterId"));
        Intent upload = nextStarted(GrowthUploadPhotoActivity.class);
        // The new album's gsaId is passed on to the upload screen as albumId.
        assertEquals(album.getString("gsaId"), upload.getStringExtra("albumId"));
        // editing an album shows no sync and share switches (only a new album sends them)
        CreateGrowthAlbumActivity edit = open(CreateGrowthAlbumActivity.class, new Intent().putExtra("albumId", album.getString("gsaId")));
        assertFalse(texts(edit).contains("允许分享"));

        final GrowthUploadPhotoActivity photos = open(GrowthUploadPhotoActivity.class, upload);
        // Tapping row 0 starts the pick, and pickFromAlbum answers it with sea.png.
        row((RecyclerView) photos.findViewById(R.id.rv_upload), 0).performClick();
        pickFromAlbum(photos, picture("sea.png"));
        photos.findViewById(R.id.tv_right).performClick();
        waitFinished(photos);
        JSONObject photo = last("spacePhoto");
        assertEquals(album.getString("gsaId"), photo.getString("gspTargetId"));
        // An album's photos carry type A with the album's id as their target; the record photo
        // below carries type R with the record's id.
        assertEquals("A", photo.getString("gspType"));
        assertTrue(photo.getString("imageUrl").contains("/files/upload"));
    }

    @Test
    public void addsARecordWithAPhotoAndSendsAVideo() throws Exception {
        final AddRecordActivity add = open(AddRecordActivity.class, null);
        add.findViewById(R.id.tv_submit).performClick();
        // An empty record is refused with this toast.
        waitForToast("发表内容不能为空");
        row((RecyclerView) add.findViewById(R.id.rv_pic), 0).performClick();
        pickFromAlbum(add, picture("smile.png"));
        ((EditText) add.findViewById(R.id.et_content)).setText("宝宝会坐了");
        add.findViewById(R.id.tv_submit).performClick();
        waitFinished(add);
        assertEquals("创建记录成功", toast());
        JSONObject record = last("spaceRecord");
        assertEquals("宝宝会坐了", record.getString("gsrContent"));
        // A record with a photo is stored with gsrIsVideo N, while the video record below gets Y.
        assertEquals("N", record.getString("gsrIsVideo"));
        JSONObject photo = last("spacePhoto");
        assertEquals(record.getString("gsrId"), photo.getString("gspTargetId"));
        assertEquals("R", photo.getString("gspType"));
        final GrowthRecordDetailActivity look = open(GrowthRecordDetailActivity.class, new Intent().putExtra("recordId", record.getString("gsrId")));
        waitUntil("the new record", () -> "宝宝会坐了".equals(text(look, R.id.tv_des)));
        waitForItems((RecyclerView) look.findViewById(R.id.rv_pic), 1);

        // The video is a small file written to the app's cache dir. SendVideoActivity gets its
        // path together with a showMode of VERTICAL.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "grow.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        final SendVideoActivity send = open(SendVideoActivity.class, new Intent()
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("showMode", "VERTICAL"));
        ((EditText) send.findViewById(R.id.et_content)).setText("宝宝学走路");
        send.findViewById(R.id.tv_send).performClick();
        waitFinished(send);
        JSONObject videoRecord = last("spaceRecord");
        assertEquals("宝宝学走路", videoRecord.getString("gsrContent"));
        assertEquals("Y", videoRecord.getString("gsrIsVideo"));
        // The video entry is linked to its record through gsvRecordId, and the screen ends with
        // RESULT_OK for its caller.
        assertEquals(videoRecord.getString("gsrId"), last("spaceVideo").getString("gsvRecordId"));
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }
}
