/*
 * Shows a full-screen popup whose WebView displays the question notice fetched from the network.
 * Each show call starts a fetch until a notice has been stored in bean; a successful reply holding
 * a non-empty list keeps its first entry and loads its content into the WebView. Dismissing, by
 * dimiss or a tap on downview, resets the host activity's alpha and dim flag.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.HeadLinesBean;
import com.raldeno.maternitymatron_inhabitant.network.DemoNetTaskExecuteListener;
import com.raldeno.maternitymatron_inhabitant.network.YztNetwork;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.bean.BaseBean;
import com.cyrevo.framework.net.RaldenoNetTask;
import com.cyrevo.framework.net.RaldenoNetWorker;

import java.util.List;

/**
 * 
 * @描述:问答通知对话框
 */
public class NoticeDialog extends JsonHelper {

	protected WebView webView;
	protected Context mContext;
	private PopupWindow mWindow;
	private ViewGroup mViewGroup;

	/**
	 * Cached first notice; stays null after a text, null or empty reply.
	 */
	private HeadLinesBean bean;// 消息

	public NoticeDialog(Context context) {
		this.mContext = context;

		mWindow = new PopupWindow(mContext);
		mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);// 设置夫布局的宽为填充满屏幕
		mWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// Tells the popup it never needs to interact with the soft keyboard.
		mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		mWindow.setBackgroundDrawable(new BitmapDrawable());
		mWindow.setFocusable(true);

		mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_question_notice, null);
		View downview = mViewGroup.findViewById(R.id.downview);
		downview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dimiss();
			}
		});

		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Restores alpha 1 and clears FLAG_DIM_BEHIND whenever the popup closes, provided
				// the context is an Activity.
				cancelAlpha();
			}
		});

		webView = (WebView) mViewGroup.findViewById(R.id.webView);
		mWindow.setContentView(mViewGroup);

	}

	public void show() {
		// 设置显示在布局中的位置
		mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
		// The fetch starts after the popup is visible, so the WebView has no content until the
		// reply arrives; once bean is set, later shows reuse the loaded page without a new
		// request.
		if (bean == null) {
			getQuestionNotice();
		}
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		mWindow.showAsDropDown(anchor, xoff, yoff);

		if (bean == null) {
			getQuestionNotice();
		}
	}

	/** Activity的透明度 */
	private void setAlpha() {
		if (mContext instanceof Activity) {
			Activity activity = ((Activity) mContext);
			LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 0.7f;
			activity.getWindow().setAttributes(lp);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	private void cancelAlpha() {
		if (mContext instanceof Activity) {
			Activity activity = ((Activity) mContext);
			LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 1f;
			activity.getWindow().setAttributes(lp);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	/**
	 * @描述：关闭
	 */
	public void dimiss() {
		mWindow.dismiss();
	}

	/** 获问答通知 */
	private void getQuestionNotice() {
		// A new YztNetwork is created for each fetch, and its success listener must be attached
		// before getQuestionNotice starts the request.
		YztNetwork network = new YztNetwork(mContext);
		network.setOnTaskExecuteListener(new DemoNetTaskExecuteListener(mContext, false) {

			@Override
			public void onSuccess(RaldenoNetWorker netWorker, RaldenoNetTask netTask, BaseBean baseBean) {

                Object info = baseBean.getInfo();
                // A String or null payload means there is no notice list; returning leaves bean
                // null, so the next show tries again.
                if (info instanceof String || info == null) {
                    return;
                }

                // Unchecked cast. An empty list is treated as no notice, and only the first entry
                // is cached and shown.
                List<HeadLinesBean> list = (List<HeadLinesBean>) info;
                if (list.isEmpty()) {
                    return;
                }
                bean = list.get(0);
                String content = bean.getApaContent();
                // Content is loaded as HTML, with UTF-8 passed as the encoding.
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
			}
		});
		// The call returns before the reply; the WebView is filled later in onSuccess.
		network.getQuestionNotice();
	}

}
