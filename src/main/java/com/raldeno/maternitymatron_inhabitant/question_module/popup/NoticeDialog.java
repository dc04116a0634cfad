/*
 * Shows a centered, full-screen popup holding a WebView and fills it with the question notice
 * fetched through MaternityApi. The first show starts the request. On success the first article is
 * kept in notice and its HTML is loaded, so later shows reuse the page without fetching again. If
 * the result is empty or not a list, notice stays null and the next show requests again. A tap on
 * the downview area dismisses the popup, and the dismiss listener puts the activity window back to
 * full opacity.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.ApaArticle;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.cyrevo.framework.JsonHelper;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.List;

public class NoticeDialog extends JsonHelper {
	protected Context context;
	private PopupWindow popupWindow;
	protected WebView webView;
	private ViewGroup contentView;
	private ApaArticle notice;

	public NoticeDialog(Context context) {
		this.context = context;
		popupWindow = new PopupWindow(this.context);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.dialog_question_notice, null);
		contentView.findViewById(R.id.downview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dimiss();
			}
		});

		popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				restoreWindow();
			}
		});
		webView = (WebView) contentView.findViewById(R.id.webView);
		popupWindow.setContentView(contentView);
	}

	public void show() {
		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		// Fetches only while no notice is held; the WebView stays empty until the response
		// arrives.
		if (notice == null)
			loadNotice();

	}

	public void showAsDropDown(View anchor, int xOffset, int yOffset) {
		popupWindow.showAsDropDown(anchor, xOffset, yOffset);
		// Follows the same fetch-once rule as show.
		if (notice == null)
			loadNotice();
	}

	private void dimWindow() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.7f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	/**
	 * Resets alpha and the dim flag on the host activity; a context that is not an Activity is
	 * left alone.
	 */
	private void restoreWindow() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			WindowManager.LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 1f;
			activity.getWindow().setAttributes(params);
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
	}

	/**
	 * Dismissing runs the listener set in the constructor, which undoes any dimming.
	 */
	public void dimiss() {
		popupWindow.dismiss();
	}

	private void loadNotice() {
		// A new api object and callback are created for each request, so two shows before a reply
		// send two requests.
		MaternityApi api = new MaternityApi(context);
		api.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {

			@Override
			public void onSuccess(ApiService host, Request request, BaseBean data) {
				Object info = data.getInfo();
				// A null, String or empty info is ignored and leaves notice null. Otherwise the first
				// article in the list is the one shown.
				if (!(info instanceof String) && info != null && !((List<?>) info).isEmpty()) {
					List<ApaArticle> infos = (List<ApaArticle>) info;
					notice = infos.get(0);
					String content = notice.getApaContent();
					// Wraps the article in 10px side padding and caps images at the view width
					// with their aspect ratio kept. The charset is passed as the encoding.
					webView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">body{padding-left: 10px;padding-right: 10px;}</style></head><style> img{ max-width:100%; height:auto;} </style>"
							+ content, "text/html", "UTF-8", null);
				}
			}
		});
		// The result arrives later through onSuccess; nothing here waits for it.
		api.getQuestionNotice();

	}
}
