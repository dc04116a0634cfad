/*
 * Renders article summaries as a multi-type list, choosing one of three row layouts from each
 * article's cover position flag. The constructor precomputes two image target sizes, installs a
 * MultiTypeDelegate that maps flags to the type constants, and registers a layout for each type.
 * bindArticle fills the author, read and comment counts, top badge and title, highlighting the
 * search keyword once setSearchInfo turns that on. It then branches on the view type to show a
 * video duration, an image-count badge and one or three cover images. setSearchInfo only changes
 * fields, so rows already on screen change only when they are bound again.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.ArticleSummary;
import com.raldeno.maternitymatron_inhabitant.news_module.entity.MediaInfo;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.image.model.ImageSize;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<ArticleSummary, BaseViewHolder> {

    /**
     * These codes serve both as the delegate's item view types and as the case labels in
     * bindArticle, so each must stay distinct and registered with a layout.
     */
    public static final int TYPE_THREE_LIST = 300, TYPE_BIG_CENTER = 100, TYPE_SMALL_RIGHT = 200;
    /**
     * showTop is fixed at construction; highlight and searchKeyword are set together by
     * setSearchInfo.
     */
    private boolean highlight = false, showTop = false;
    private String searchKeyword;
    private Context context;
    /**
     * Decode targets for the image loader, converted from dp: small is 114 by 75 dp, and big is
     * the screen width minus 10 dp by 200 dp.
     */
    private final ImageSize smallImageSize, bigImageSize;

    public NewsListAdapter(Context context, @Nullable List<ArticleSummary> data, boolean isShowTop, boolean isEmpty) {
        super(data);
        this.context = context;
        smallImageSize = new ImageSize(DensityUtils.dip2px(context, 114), DensityUtils.dip2px(context, 75));
        int width = ScreenUtils.getWidth(context) - DensityUtils.dip2px(context, 10);
        int height = DensityUtils.dip2px(context, 200);
        bigImageSize = new ImageSize(width, height);
        showTop = isShowTop;
        // The empty view is installed only when the caller asks for it.
        if(isEmpty)
            setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_news_empty, null));
        setMultiTypeDelegate(new MultiTypeDelegate<ArticleSummary>() {
            @Override
            protected int getItemType(ArticleSummary o) {
                return resolveItemType(o);
            }

            /**
             * 根据封面位置标识决定条目布局类型
             */
            protected int resolveItemType(ArticleSummary o) {
                // Any flag other than the three known names falls back to the three-image layout.
                int itemType = TYPE_THREE_LIST;
                switch (o.getCoverPositionFlag()){
                    case "SMALL_RIGHT": itemType = TYPE_SMALL_RIGHT; break;
                    case "THREE_LIST": itemType = TYPE_THREE_LIST; break;
                    case "BIG_CENTER": itemType = TYPE_BIG_CENTER; break;
                    default: itemType = TYPE_THREE_LIST; break;
                }
                return itemType;
            }
        });
        // Links each type code returned by resolveItemType to the layout inflated for it.
        getMultiTypeDelegate().
                registerItemType(TYPE_SMALL_RIGHT, R.layout.item_news_small_right).
                registerItemType(TYPE_BIG_CENTER, R.layout.item_news_big_center).
                registerItemType(TYPE_THREE_LIST, R.layout.item_news_three_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleSummary item) {
        bindArticle(helper, item);
    }

    /**
     * The keyword is used only while q is true; both take effect on the next bind.
     */
    public void setSearchInfo(String keyword, boolean q){
        searchKeyword = keyword;
        highlight = q;
    }

    protected void bindArticle(BaseViewHolder helper, ArticleSummary item){
        // The holder's view type is the code from resolveItemType, so the switch below touches
        // only the views its inflated layout contains.
        int type = helper.getItemViewType();
        // The author line is the owner name, followed by "-" and the org name only when the org is
        // non-empty. For owner "A" and org "B" it gives "A-B"; with a null or empty org it gives
        // "A".
        String org = item.getOwnOrgName();
        if(highlight)
            helper.setText(R.id.tv_item_author, CommonUtils.putstr(searchKeyword, item.getOwnName() +(org == null || org.length() == 0 ? "" : "-" + org), context));
        else
            helper.setText(R.id.tv_item_author, item.getOwnName() +(org == null || org.length() == 0 ? "" : "-" + org));

        // The read count arrives as a string, is parsed to a long, formatted by transNum and
        // followed by the "read" suffix. The comment count is followed by the "comments" suffix.
        helper.setText(R.id.tv_item_read_number, CommonUtils.transNum(CommonUtils.parseStringToLong(item.getHaiReadCount())) + "阅读");
        helper.setText(R.id.tv_item_comment_number, item.getCommentCount() + "评论");
        // The top badge appears only when the adapter was built with isShowTop and the article's
        // top flag is "Y".
        helper.setGone(R.id.tv_item_top, showTop && "Y".equals(item.getHaiIsTop()));
        if(highlight)
            helper.setText(R.id.tv_item_title, CommonUtils.putstr(searchKeyword, item.getHaiTitle(), context));
        else
            helper.setText(R.id.tv_item_title, item.getHaiTitle());
        // The cover list must be non-null because its size is read below. imgUrl stays empty when
        // there are no covers, and the loader is then given only the placeholder resource.
        List<MediaInfo> normalList = item.getCoverImageList();
        String imgUrl = "";
        switch (type){
            case NewsListAdapter.TYPE_SMALL_RIGHT:
                // A VIDEO article shows its duration and hides the count badge. An IMAGE article
                // shows a "+N" count, and any other type hides both. Every branch sets both views
                // because holders are reused.
                if("VIDEO".equals(item.getHaiArticleType())){
                    helper.setGone(R.id.tv_item_pic_number, false);
                    helper.setGone(R.id.tv_item_duration, true);
                    helper.setText(R.id.tv_item_duration, item.getVideoLengthStr());
                }else{
                    helper.setGone(R.id.tv_item_duration, false);
                    if ("IMAGE".equals(item.getHaiArticleType())) {
                        helper.setGone(R.id.tv_item_pic_number, true);
                        helper.setText(R.id.tv_item_pic_number, "+" + item.getNormalImageCount());
                    }else{
                        helper.setGone(R.id.tv_item_pic_number, false);
                    }
                }
                if(normalList.size() > 0)
                    imgUrl = normalList.get(0).getUrl();

                NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), imgUrl, smallImageSize, R.mipmap.toutiao_mrt1);
                break;
            case NewsListAdapter.TYPE_BIG_CENTER:
                // The big layout also has a play icon, which is shown only for video.
                if("VIDEO".equals(item.getHaiArticleType())){
                    helper.setGone(R.id.iv_item_play, true);
                    helper.setGone(R.id.tv_item_pic_number, false);
                    helper.setGone(R.id.tv_item_duration, true);
                    helper.setText(R.id.tv_item_duration, item.getVideoLengthStr());
                }else{
                    helper.setGone(R.id.iv_item_play, false);
                    helper.setGone(R.id.tv_item_duration, false);
                    if("IMAGE".equals(item.getHaiArticleType())){
                        helper.setGone(R.id.tv_item_pic_number, true);
                        helper.setText(R.id.tv_item_pic_number, "+" + item.getNormalImageCount());
                    }else{
                        helper.setGone(R.id.tv_item_pic_number, false);
                    }
                }
                if(normalList.size() > 0)
                    imgUrl = normalList.get(0).getUrl();
                NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic), imgUrl, bigImageSize, R.mipmap.toutiao_mrt2);
                break;
            // The three-image layout has no duration view, so only the image-count badge is
            // handled here.
            case NewsListAdapter.TYPE_THREE_LIST:
                if("IMAGE".equals(item.getHaiArticleType())){
                    helper.setGone(R.id.tv_item_pic_number, true);
                    helper.setText(R.id.tv_item_pic_number, "+" + item.getNormalImageCount());
                }else{
                    helper.setGone(R.id.tv_item_pic_number, false);
                }
                if(normalList.size() > 0)
                    imgUrl = normalList.get(0).getUrl();

                // With no first cover the whole picture row is hidden. Otherwise the second and
                // third slots get an empty URL when the list is shorter, leaving their
                // placeholders in view.
                if(imgUrl == null || "".equals(imgUrl)){
                    helper.setGone(R.id.rl_item_pics, false);
                }else{
                    helper.setGone(R.id.rl_item_pics, true);
                    String imgUrl2 = "", imgUrl3 = "";
                    if(normalList.size() > 1)
                        imgUrl2 = normalList.get(1).getUrl();
                    if(normalList.size() > 2)
                        imgUrl3 = normalList.get(2).getUrl();

                    NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic1), imgUrl, smallImageSize, R.mipmap.toutiao_mrt1);
                    NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic2), imgUrl2, smallImageSize, R.mipmap.toutiao_mrt1);
                    NetImageLoader.getInstance().loadImageFromNet(context, (ImageView) helper.getView(R.id.iv_item_pic3), imgUrl3, smallImageSize, R.mipmap.toutiao_mrt1);
                }
                break;
        }
    }
}
