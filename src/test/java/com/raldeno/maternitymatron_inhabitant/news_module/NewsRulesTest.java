/*
 * Drives the news screens with no user, or with MOTHER signed in, and checks three guards against
 * the data behind `server()`. A guest can read an article, but collecting or commenting sends them
 * to `LoginActivity`, and no comment request reaches the server. A collected article is
 * uncollected by the same icon. The user's own news list closes at once when nobody is signed in.
 */
package com.raldeno.maternitymatron_inhabitant.news_module;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the news jobs rest on: what a guest may do, a cancelled collection, the user's lists. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    @Before
    public void setUp() {
        // No `signIn` follows, so every test here starts as a guest unless it signs in itself.
        freshStart();
    }

    @Test
    public void aGuestReadsButIsSentToSignInToCollectOrComment() {
        NewsRichTextDetailActivity article = open(NewsRichTextDetailActivity.class,
                new Intent().putExtra("newsId", "edu-art-1").putExtra("picPath", ""));
        // The two comments show the article has loaded before any button is pressed.
        rows(article, R.id.rl_comment, 2);
        click(article.findViewById(R.id.iv_collection));
        assertEquals("未登录或者登录已失效", toast());
        nextStarted(LoginActivity.class);
        EditText box = article.findViewById(R.id.et_writer_comment);
        box.setText("看看");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        nextStarted(LoginActivity.class);
        // Letting pending work run first means the null below shows that no comment was sent, not
        // that it had not arrived yet.
        settle();
        assertNull(server().store().lastParams("headline/article/comment/create"));
    }

    @Test
    public void aCollectedArticleIsUncollected() {
        signIn(MOTHER);
        NewsImageDetailActivity images = open(NewsImageDetailActivity.class,
                new Intent().putExtra("newsId", "edu-art-2").putExtra("picPath", ""));
        // The publisher's name marks the page as loaded, so the icon acts on the article's real
        // collected state; edu-art-2 starts collected, which is why the click cancels.
        waitForText(images, "王丽华");
        click(images.findViewById(R.id.iv_collection));
        waitForToast("取消收藏成功");
        assertNull(record("newsCollect", "articleId", "edu-art-2"));
    }

    @Test
    public void theUsersListsNeedASignedInUser() {
        // With no user the activity must finish by itself, and the null shows that it never asked
        // for the list.
        waitFinished(open(MyInfoNewsListActivity.class, null));
        assertNull(server().store().lastParams("headline/article/info/list"));
    }
}
