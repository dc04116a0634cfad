/*
 * Signs MOTHER in on a fresh start and walks the news feature through its screens. It covers the
 * main screen's type and city tabs, the three kinds of article page with comments, likes,
 * collecting and following, the comment manager, and search with its stored history. `newsPage`
 * finds a tab's list by the fragment's arguments, and `titleAt` reads a row's article from the
 * adapter's data. Each step checks both the screen and the records the server stored.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.dao.NewsSearchDao;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.ConfirmDialogFragment;
import com.raldeno.maternitymatron_inhabitant.news_module.fragment.NewsListFragment;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news main screen by type and city, an article's pages with comments, search. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /** The list of the news page of that type (and type id), once it holds that many articles. */
    static RecyclerView newsPage(final FragmentActivity main, final int type, final String typeId, int count) {
        // A one-slot array lets the anonymous `Callable` hand the found fragment out, since it can
        // only capture final locals.
        final Fragment[] page = new Fragment[1];
        // The search polls because the page's fragment and its view appear only after a tab is
        // chosen. A fragment matches when it is a `NewsListFragment` with a view and its "type"
        // argument equals `type`. When `typeId` is non-null, its "typeId" argument must also equal
        // it; a null `typeId` accepts any.
        waitUntil("news page " + type + "/" + typeId, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof NewsListFragment && f.getView() != null && f.getArguments().getInt("type") == type
                            && (typeId == null || typeId.equals(f.getArguments().getString("typeId")))) {
                        page[0] = f;
                        return true;
                    }
                }
                return false;
            }
        });
        return rows(page[0].getView(), R.id.rv_news, count);
    }

    static String titleAt(RecyclerView list, int position) {
        // `getItem` takes a data index, so header views are not counted here, unlike the adapter
        // positions used for row views.
        return ((ArticleSummary) ((BaseQuickAdapter) list.getAdapter()).getItem(position)).getHaiTitle();
    }

    @Test
    public void newsByTypeAndByCity() {
        NewsMainActivity main = open(NewsMainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tl_news_type);
        // The first tab, "推荐", is type 1 with no type id.
        RecyclerView recommended = newsPage(main, 1, null, 4);
        assertEquals(6, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("孕早期这些检查不能少", titleAt(recommended, 0));

        tabs.getTabAt(1).select();
        // The second tab is type 2, the city's local news. The third tab is type 0 with type id
        // nt-1, one of the tabs made per news type.
        RecyclerView local = newsPage(main, 2, null, 4);
        assertEquals("宝宝辅食添加的顺序", titleAt(local, 2));
        assertEquals("孕妇可以吃螃蟹吗", titleAt(local, 3));

        tabs.getTabAt(2).select();
        RecyclerView pregnancy = newsPage(main, 0, "nt-1", 2);
        assertEquals("孕妇可以吃螃蟹吗", titleAt(pregnancy, 1));
        // The first pregnancy row is edu-art-1, and its id travels to the detail page as the
        // "newsId" extra.
        click(row(pregnancy, 0));
        Intent opened = nextStarted(NewsRichTextDetailActivity.class);
        assertEquals("edu-art-1", opened.getStringExtra("newsId"));
    }

    @Test
    public void anArticleWithItsComments() {
        NewsRichTextDetailActivity article = open(NewsRichTextDetailActivity.class,
                new Intent().putExtra("newsId", "edu-art-1").putExtra("picPath", ""));
        RecyclerView comments = rows(article, R.id.rl_comment, 2);
        // The header's count shows the same two comments the list holds.
        waitForText(article, "用户评论(2)");
        assertTrue(texts(article).contains("孕早期这些检查不能少"));
        assertTrue(texts(article.findViewById(R.id.ll_user_info)).contains("王丽华"));

        EditText box = article.findViewById(R.id.et_writer_comment);
        // An empty box is refused with the toast alone, and the list stays at two.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", toast());
        box.setText("B超要空腹吗？");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment appears as a third row. Its text reaches the create request and is stored
        // against edu-art-1.
        rows(article, R.id.rl_comment, 3);
        assertEquals("B超要空腹吗？", server().store().lastParams("headline/article/comment/create").get("content"));
        assertEquals("edu-art-1", record("newsComment", "hacContent", "B超要空腹吗？").getString("hacArticleId"));

        click(article.findViewById(R.id.iv_collection));
        waitForToast("收藏成功");
        assertEquals(MOTHER, record("newsCollect", "articleId", "edu-art-1").getString("userId"));

        click(article.findViewById(R.id.tv_follow));
        waitForToast("关注成功");
        assertEquals(MOTHER, record("newsFollow", "publisherId", "edu-pub-1").getString("userId"));

        BaseQuickAdapter adapter = (BaseQuickAdapter) comments.getAdapter();
        // This gives the adapter position of the last data row, because headers come before the
        // data. With three comments and one header it is 2 + 1 = 3, and the like below is expected
        // to land on edu-cmt-1.
        int first = adapter.getData().size() - 1 + adapter.getHeaderLayoutCount();
        TextView like = (TextView) inRow(comments, first, R.id.tv_item_like_count);
        click(like);
        waitUntil("liked", () -> record("newsCommentLike", "commentId", "edu-cmt-1") != null);

        // The author's picture opens the publisher's page with the publisher id as "authorId".
        click(article.findViewById(R.id.iv_author_pic));
        assertEquals("edu-pub-1", nextStarted(NewsPublisherCenterActivity.class).getStringExtra("authorId"));
    }

    @Test
    public void imageAndVideoPagesAndTheCommentManager() {
        NewsImageDetailActivity images = open(NewsImageDetailActivity.class,
                new Intent().putExtra("newsId", "edu-art-2").putExtra("picPath", ""));
        waitForText(images, "王丽华");
        // On the image page the comment area opens the comment manager. The intent it started is
        // reused so the manager gets the same extras.
        click(images.findViewById(R.id.rl_comment));
        Intent manage = nextStarted(NewsCommentManageActivity.class);
        NewsCommentManageActivity comments = open(NewsCommentManageActivity.class, manage);
        RecyclerView list = rows(comments, R.id.rv_comment, 2);
        // the comment box stands 15 dp in from both of the screen's edges (its send bar's margins)
        int[] at = new int[2];
        // Positions are read from the laid-out window; without a layout pass the box would report
        // zero position and width.
        View box = layout(comments.getWindow().getDecorView()).findViewById(R.id.et_writer_comment);
        box.getLocationInWindow(at);
        // The left edge sits 15 dp in, and the right edge, x plus width, sits 15 dp short of the
        // root's width.
        assertEquals(DensityUtils.dip2px(comments, 15), at[0]);
        assertEquals(box.getRootView().getWidth() - DensityUtils.dip2px(comments, 15), at[0] + box.getWidth());
        // Row 0 is edu-cmt-4. Its delete opens `ConfirmDialogFragment` under the tag
        // "dialogFragment", and the left button confirms it.
        click(inRow(list, 0, R.id.tv_item_del));
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) comments.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("删除成功");
        assertNull(record("newsComment", "hacId", "edu-cmt-4"));

        // The video page loads its comments and title the same way the rich text page does.
        NewsVideoDetailActivity video = open(NewsVideoDetailActivity.class,
                new Intent().putExtra("newsId", "edu-art-3").putExtra("picPath", ""));
        rows(video, R.id.rl_comment, 2);
        waitForText(video, "宝宝辅食添加的顺序");
    }

    @Test
    public void anEmptySearchListsTheNews() {
        SearchNewsActivity search = open(SearchNewsActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = waitForRows((RecyclerView) search.findViewById(R.id.rv_classroom), 1);
        assertEquals("孕早期这些检查不能少", text(found.getChildAt(0).findViewById(R.id.tv_item_title)));
    }

    @Test
    public void searchKeepsItsHistory() {
        // The activity is built by hand so it can be destroyed later, proving the history outlives
        // the screen.
        ActivityController<SearchNewsActivity> first = Robolectric.buildActivity(SearchNewsActivity.class).setup();
        SearchNewsActivity search = first.get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("孕");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = rows(search, R.id.rv_classroom, 3);
        assertEquals("孕早期这些检查不能少", titleAt(found, 0));
        // The term is stored by `NewsSearchDao`, and the newest entry is at index 0.
        assertEquals("孕", new NewsSearchDao(search).select().get(0).getStr());
        click(row(found, 1));
        nextStarted(NewsRichTextDetailActivity.class);
        // Destroying the first screen means the second one has only the stored history to go on.
        first.pause().stop().destroy();

        SearchNewsActivity again = open(SearchNewsActivity.class, null);
        click(again.findViewById(R.id.et_search));
        // Tapping the search box shows the history in a `PopupWindow`, which is taken as the
        // latest one the application shadow saw.
        PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView historyList = rows(history.getContentView(), R.id.rv_search, 1);
        assertEquals("孕", ((StrTimePair) ((BaseQuickAdapter) historyList.getAdapter()).getItem(0)).getStr());
        // Picking a history entry fills the box with it and runs the same three-article search.
        click(row(historyList, 0));
        rows(again, R.id.rv_classroom, 3);
        assertEquals("孕", text(again, R.id.et_search));
    }
}
