/*
 * Walks the news publisher screens after freshStart and a signIn as FATHER or MOTHER: applying to
 * publish, withdrawing a rejected application, following a publisher, reordering news types, and
 * the user's own tabs. Each test clicks through from the screen that links to the next and waits
 * for server answers to fill views. It then checks what the server store holds or received. The
 * city picker's result is handed back to the apply form by hand through receiveResult.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsPublisherDocFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The publisher's apply, detail and centre pages, changing the type order, the user's own lists. */
@RunWith(RobolectricTestRunner.class)
public class NewsPublisherTest {

    @Before
    public void setUp() {
        // Each test signs in itself. FATHER reaches the apply form while MOTHER reaches an
        // existing rejected application, so the account decides which screen the same icon opens.
        freshStart();
    }

    @Test
    public void appliesToBecomeAPublisher() throws IOException {
        signIn(FATHER);
        NewsMainActivity main = open(NewsMainActivity.class, null);
        // For FATHER the right icon opens the apply form.
        click(main.findViewById(R.id.iv_right));
        NewsPublisherApplyActivity apply = openNext(NewsPublisherApplyActivity.class);
        waitForTextPart(apply, "请如实填写资料并上传证件照片，审核约需3个工作日。");
        assertEquals("职业医生", text(apply, R.id.tv_type));

        // Submit checks the agreement box first and reports it by toast; only after that does it
        // validate the form fragment, starting with the name field.
        click(apply.findViewById(R.id.tv_submit));
        assertEquals("请仔细阅读并同意《妇幼宝贝及妇幼头条运营规则》", toast());
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        click(apply.findViewById(R.id.tv_submit));
        NewsPublisherDocFragment doc = fragment(apply, NewsPublisherDocFragment.class);
        View form = doc.getView();
        assertEquals("请输入您的真实姓名！", ((EditText) form.findViewById(R.id.et_name)).getError().toString());

        ((EditText) form.findViewById(R.id.et_name)).setText("刘芳");
        click(form.findViewById(R.id.tv_birthday));
        // Confirms the birthday dialog with its default date by clicking the button that carries
        // the confirm text.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) form.findViewById(R.id.et_id_coder)).setText("37010219800101001");
        // A 17-digit id number is rejected; the 18-digit one that follows passes.
        click(apply.findViewById(R.id.tv_submit));
        assertEquals("您输入的身份证号码有误！", ((EditText) form.findViewById(R.id.et_id_coder)).getError().toString());
        ((EditText) form.findViewById(R.id.et_id_coder)).setText("370102198001010011");

        click(form.findViewById(R.id.tv_address));
        Intent pick = nextStarted(NewsSelCityActivity.class);
        NewsSelCityActivity city = open(NewsSelCityActivity.class, pick);
        // Waits for three district rows and picks the first. The picker's result intent is passed
        // back to the apply form, which must then show province, city and district joined by
        // spaces.
        RecyclerView districts = rows(city, R.id.rv_dist, 3);
        click(row(districts, 0));
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        waitForText(apply, "山东省 济南市 历下区");
        ((EditText) form.findViewById(R.id.et_org)).setText("历下区妇幼保健院");
        ((EditText) form.findViewById(R.id.et_department)).setText("产科");
        ((EditText) form.findViewById(R.id.et_doc_title)).setText("主治医师");

        click(apply.findViewById(R.id.tv_submit));
        // With the fields valid, the next check is the front id picture.
        assertEquals("请上传身份证正面!", toast());
        RecyclerView pictures = apply.findViewById(R.id.rv_id_pic);
        File card = picture("card.png");
        // Fills each of the four picture slots in turn from the album with the same file.
        for (int i = 0; i < 4; i++) {
            click(row(pictures, i));
            pickFromAlbum(apply, card);
        }
        click(apply.findViewById(R.id.tv_submit));
        waitForToast("提交成功");
        NewsPublisherDetailActivity detail = openNext(NewsPublisherDetailActivity.class);
        waitForText(detail, "您的申请已提交，请保持电话畅通！");
        assertTrue(texts(detail).contains("刘芳"));

        // The stored application keeps the id number, the doctor fields nested under doctorInfo,
        // and an uploaded picture path under ID_CARD_HAND.
        JSONObject stored = record("newsApply", "apaUserId", FATHER);
        assertEquals("370102198001010011", stored.getString("apaIdCard"));
        assertEquals("历下区妇幼保健院", stored.getJSONObject("doctorInfo").getString("padHospital"));
        assertTrue(stored.getString("ID_CARD_HAND").contains("/files/upload"));
    }

    @Test
    public void aRejectedApplicationIsWithdrawn() {
        signIn(MOTHER);
        NewsMainActivity main = open(NewsMainActivity.class, null);
        click(main.findViewById(R.id.iv_right));
        // MOTHER already has an application, so the same icon opens its detail instead of the
        // form.
        NewsPublisherDetailActivity detail = openNext(NewsPublisherDetailActivity.class);
        waitForText(detail, "拒绝原因：身份证照片不清晰");
        assertTrue(texts(detail).contains("历下区妇幼保健院"));
        // the pictures show in the picture block (hidden with it when there are none)
        RecyclerView pictures = rows(detail, R.id.rv, 4);
        assertTrue(pictures.isShown());
        // The picture list must sit directly inside cl_sfzm, the block hidden when there are no
        // pictures.
        assertSame(detail.findViewById(R.id.cl_sfzm), pictures.getParent());
        click(detail.findViewById(R.id.bt_cancel));
        waitFinished(detail);
        // Cancelling finishes the detail and marks the stored application OFF rather than removing
        // it.
        assertEquals("OFF", record("newsApply", "apaId", "edu-apply-1").getString("apaApplyStatus"));
    }

    @Test
    public void thePublishersCentreAndFollowing() {
        signIn(MOTHER);
        NewsPublisherCenterActivity centre = open(NewsPublisherCenterActivity.class,
                new Intent().putExtra("authorId", "edu-pub-1"));
        RecyclerView news = rows(centre, R.id.rv_news, 3);
        // The follow button lives in the adapter's header layout rather than the activity's, so it
        // is found through the header.
        final TextView follow = ((BaseQuickAdapter) news.getAdapter()).getHeaderLayout().findViewById(R.id.tv_follow);
        waitUntil("follow button", () -> "关注".equals(text(follow)));
        TextView org = ((BaseQuickAdapter) news.getAdapter()).getHeaderLayout().findViewById(R.id.tv_org_name);
        assertEquals("王丽华-历下区妇幼保健院", org.getText().toString());
        click(follow);
        waitForToast("关注成功");
        waitForText(centre, "已关注");
        // Following stores a newsFollow record that links MOTHER to the publisher.
        assertEquals(MOTHER, record("newsFollow", "publisherId", "edu-pub-1").getString("userId"));
    }

    @Test
    public void changesTheOrderOfTheTypes() {
        signIn(MOTHER);
        NewsMainActivity main = open(NewsMainActivity.class, null);
        click(main.findViewById(R.id.iv_operation));
        Intent edit = nextStarted(NewsTypeModifyActivity.class);
        NewsTypeModifyActivity types = open(NewsTypeModifyActivity.class, edit);
        rows(types, R.id.rv_news_type, 4);
        // Submits the order as loaded. The types go as a JSON string under jsonStr, and the fourth
        // entry must carry nt-4 with typeOrder 4, so orders count from 1.
        click(types.findViewById(R.id.tv_submit));
        waitForToast("编辑成功");
        JSONObject order = JSON.parseObject(server().store().lastParams("headline/article/type/updateOrder").get("jsonStr"));
        assertEquals(MOTHER, order.getString("userId"));
        assertEquals("nt-4", order.getJSONArray("list").getJSONObject(3).getString("typeId"));
        assertEquals(4, order.getJSONArray("list").getJSONObject(3).getIntValue("typeOrder"));
        // The type screen must finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
    }

    @Test
    public void theUsersOwnNewsLists() {
        signIn(MOTHER);
        MyInfoNewsListActivity mine = open(MyInfoNewsListActivity.class, null);
        TabLayout tabs = mine.findViewById(R.id.tl_my_info_news);
        assertEquals("阅读历史", tabs.getTabAt(0).getText().toString());
        assertEquals("孕早期这些检查不能少", NewsTest.titleAt(NewsTest.newsPage(mine, 3, null, 2), 0));
        // Each of the three tabs is selected in turn and its first title checked; the last list
        // request must carry myFollow set to MOTHER.
        tabs.getTabAt(1).select();
        assertEquals("一组图看懂新生儿抚触", NewsTest.titleAt(NewsTest.newsPage(mine, 4, null, 2), 0));
        tabs.getTabAt(2).select();
        assertEquals("宝宝辅食添加的顺序", NewsTest.titleAt(NewsTest.newsPage(mine, 5, null, 2), 0));
        assertEquals(MOTHER, server().store().lastParams("headline/article/info/list").get("myFollow"));
    }
}
