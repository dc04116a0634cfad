/*
 * Base fragment that keeps one content view for its whole life. A subclass supplies a layout id or
 * a ready view through setContentView before onCreate. onCreate inflates the layout once, and each
 * onCreateView reruns initViews and initListeners and returns that same view. A static
 * pendingResultFragment routes activity results for nested fragments: startActivityForResult
 * passes requests up through parent fragments, and onActivityResult forwards the result back down.
 * toogleFragment shows one child per class and hides the rest.
 */
package com.cyrevo.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevo.framework.image.CacheManager;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.util.AppLog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

/**
 * 应用fragment基类
 */

public abstract class BaseFragment extends Fragment {

	public ImageLoader2 taskManager;
	private boolean destroyed;
	/**
	 * The screen this fragment is attached to, set in onAttach.
	 */
	protected Activity activity;

	protected Intent intent;
	protected View contentView;
	private String tag = getClass().getSimpleName();
	/**
	 * Must be set through setContentView(int) before onCreate runs, because that is the only place
	 * it is inflated.
	 */
	private int layoutId;

	private static Fragment pendingResultFragment;

	/**
	 * 初始化视图元素<br>
	 * 初始化事件<br>
	 */
	private void initialize() {
		initViews();
		initListeners();
	}

	/**
	 * 释放资源
	 */
	private void releaseResources() {
		CacheManager.get().reMoveCacheInMemByObj(this);
		CacheManager.get().recyclePics();
	}

	/**
	 * 初始化视图元素
	 */
	protected abstract void initViews();

	/**
	 * 初始化事件
	 */
	protected abstract void initListeners();

	/**
	 * Object输出打印
	 * 
	 * @param object
	 */
	protected void printObject(Object object) {
		AppLog.println(object);
	}

	/**
	 * Verbose输出打印
	 *
	 * @param message
	 */
	protected void logVerbose(String message) {
		AppLog.v(tag, message);
	}

	/**
	 * Debug输出打印
	 * 
	 * @param message
	 */
	protected void logDebug(String message) {
		AppLog.d(tag, message);
	}

	/**
	 * Info输出打印
	 * 
	 * @param message
	 */
	protected void logInfo(String message) {
		AppLog.i(tag, message);
	}

	/**
	 * Warn输出打印
	 * 
	 * @param message
	 */
	protected void logWarn(String message) {
		AppLog.w(tag, message);
	}

	/**
	 * Error输出打印
	 * 
	 * @param message
	 */
	protected void logError(String message) {
		AppLog.e(tag, message);
	}

	public View findViewById(int id) {
		return contentView != null ? contentView.findViewById(id) : null;
	}

	protected boolean isNullString(String text) {
		return CommonUtils.isNull(text);
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example: child B inside A calls startActivityForResult, so pending becomes B and the
		// request goes out through A. The result reaches A, which forwards it to B. In B, pending
		// equals B, so B takes the default path, and then A clears pending.
		if (pendingResultFragment != null
				&& !pendingResultFragment.equals(this)) {
			pendingResultFragment.onActivityResult(requestCode, resultCode,
					data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		pendingResultFragment = null;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		taskManager = new ImageLoader2(getActivity());
		
		// A view passed to setContentView(View) is kept; otherwise layoutId is inflated with no
		// parent, so it must name a valid layout.
		if(contentView == null){
			contentView = LayoutInflater.from(getActivity()).inflate(layoutId,
                    null, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset because onDestroyView set the flag; a later onCreateView reuses the same
		// contentView.
		destroyed = false;
		initialize();
		return contentView;

	}

	@Override
	public void onDestroy() {
		destroyed = true;
		super.onDestroy();

		if (taskManager != null) {
			taskManager.clearTasks();
		}
		releaseResources();
		ToastUtils.cancelAllToast();
	}

	@Override
	public void onDestroyView() {
		destroyed = true;
		super.onDestroyView();
	}

	/* 将隐藏状态传递给子Fragment */
	@Override
	public void onHiddenChanged(boolean hidden) {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				fragment.onHiddenChanged(hidden);
			}
		}

		super.onHiddenChanged(hidden);
	}

	public void setContentView(int resId) {
		layoutId = resId;
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Only the first caller is recorded, so when a parent fragment receives the forwarded
		// request, the original child stays pending.
		if (pendingResultFragment == null) {
			pendingResultFragment = this;
		}
		if(getParentFragment()!=null){
			getParentFragment().startActivityForResult(intent, requestCode);
		}else{
			super.startActivityForResult(intent, requestCode);
		}
	}

	public Fragment toogleFragment(
			Class<? extends Fragment> fragmentClz, int id, boolean isDetach) {
		FragmentManager manager = getChildFragmentManager();
		// The class name serves as the tag, so each fragment class has at most one instance in
		// this child manager.
		String tag = fragmentClz.getName();

		FragmentTransaction trans = manager.beginTransaction();

		Fragment fragment = manager.findFragmentByTag(tag);

		if (fragment == null) {
			try {
				fragment = fragmentClz.newInstance();
				if (isDetach) {
					// With isDetach, replace removes what is in the container first; otherwise the
					// new fragment is added alongside it.
					trans.replace(id, fragment, tag);
				} else {
					trans.add(id, fragment, tag);
				}
			} catch (Exception e) {

			}
		}

		List<Fragment> fragments = manager.getFragments();
		if (fragments != null) {
			for (Fragment frag : fragments) {
				// Every other child fragment, in any container, is hidden, and then the chosen one
				// is shown in the same commit.
				if (frag != null && !frag.equals(fragment)) {
					trans.hide(frag);
				}
			}
		}

		trans.show(fragment);
		trans.commit();

		return fragment;

	}

}
