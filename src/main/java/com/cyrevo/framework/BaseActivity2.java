/*
 * Abstract base activity that wires up a common lifecycle for its subclasses. onCreate registers
 * the activity with ActivityUtils, creates a per-activity ImageLoader2 and then runs the subclass
 * hooks. finish and onDestroy undo that registration, clear the loader's tasks and cancel toasts.
 * Menu and back key presses go to subclass interceptors first. It also adds animated start and
 * finish helpers, log helpers tagged with the subclass name, and a fragment switcher that keeps
 * one fragment per class and shows only that one.
 */
package com.cyrevo.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.cyrevo.framework.image.CacheManager;
import com.cyrevo.framework.image.ImageLoader2;
import com.cyrevo.framework.util.AppLog;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.List;

public abstract class BaseActivity2 extends AppCompatActivity {

	/**
	 * getClass() resolves to the concrete subclass, so every log helper below tags its output with
	 * that subclass's simple name.
	 */
	private String tag=this.getClass().getSimpleName();

	/**
	 * Set by releaseResources and returned by isDestroyed, so it becomes true as soon as finish()
	 * is called, before the platform destroys the activity.
	 */
	protected boolean destroyed = false ;
	/**
	 * Set to true in onStop; this class does not reset it.
	 */
	protected boolean stopped;
	protected Activity activity;
	public ImageLoader2 imageLoader;

	/**
	 * Listeners are wired before views are initialized, and data initialization runs last;
	 * savedInstanceState is not passed on to the hooks.
	 */
	private void setup(Bundle savedInstanceState) {
		initListeners();
		initViews();
		initialize();

	}
	/**
	 * initialize data
	 */
	protected abstract void initialize();

	/**
	 * initialize views
	 */
	protected abstract void initViews();

	/**
	 * initialize listeners
	 */
	protected abstract void initListeners();
	/**
	 * handle menu action
	 * 
	 * @return true if processed
	 */
	protected abstract boolean interceptMenu();

	@Override
	public void finish() {
		releaseResources();
		super.finish();
	}

	/**
	 * overridePendingTransition takes effect when called right after finish, hence this order.
	 */
	public void finish(int enterAnim,int excitAnim){
		finish();
		overridePendingTransition(enterAnim, excitAnim);
	}
	/**
	 * handle back action
	 *
	 * @return true if processed
	 */
	protected abstract boolean interceptBack() ;
	protected boolean isNullString(String str){
		return 	CommonUtils.isNull(str);
	}

	protected void logVerbose(String msg) {
		AppLog.v(tag, msg);
	}
	protected void logDebug(String msg) {
		AppLog.d(tag, msg);
	}
	protected void logError(String msg) {
		AppLog.e(tag, msg);
	}
	protected void logWarn(String msg) {
		AppLog.w(tag, msg);
	}
	protected void logInfo(String msg) {
		AppLog.i(tag, msg);
	}
	protected void printObject(Object msg) {
		AppLog.println(msg);
	}
	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.add(this);
		activity=this;
		// The loader is created before setup so that initViews and initialize can already use
		// imageLoader.
		imageLoader=new ImageLoader2(activity);
		setup(savedInstanceState);

	}

	/**
	 * Called from both finish() and onDestroy(), so it can run twice for one activity.
	 */
	private void releaseResources() {
		destroyed = true ;
		ActivityUtils.remove(this);
		if(null != imageLoader){
			imageLoader.clearTasks();
		}
		//取消所有小的Dialog 即ToastTips
		ToastUtils.cancelAllToast();
	}

	@Override
	protected void onDestroy() {
		releaseResources();
		super.onDestroy();
		// Runs after super.onDestroy(); it drops the in-memory cache entries keyed on this
		// activity and then calls recyclePics on the shared CacheManager.
		releaseCache();


	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For MENU and BACK the subclass interceptor runs first: true consumes the key, false
		// falls through to default handling, which for BACK normally finishes the activity.
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				return interceptMenu() ? true : super.onKeyDown(keyCode, event);
			case KeyEvent.KEYCODE_BACK:
				return interceptBack() ? true : super.onKeyDown(keyCode, event);
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStop() {
		stopped = true;
		super.onStop();
	}

	public void startActivity(Intent intent, int enterAnim, int exitAnim) {
		startActivity(intent);
		// When this activity is embedded in a parent activity, the transition override is sent to
		// the parent instead of to this one.
		if(getParent() != null){
			getParent().overridePendingTransition(enterAnim, exitAnim);
		}else{
			overridePendingTransition(enterAnim, exitAnim);
		}
	}

	public void startActivityForResult(Intent intent, int requestCode, int enterAnim, int exitAnim) {
		startActivityForResult(intent, requestCode);
		if(getParent() != null){
			getParent().overridePendingTransition(enterAnim, exitAnim);
		}else{
			overridePendingTransition(enterAnim, exitAnim);
		}
	}
	/**
	 * show a Fragment, adding it if needed, and hide the others
	 * @param cls Fragment class
	 * @return the shown Fragment
	 */
	public Fragment toogleFragment(Class<? extends Fragment> cls, int id, boolean isReplace) {
		// Fragments are tagged by class name, so a manager holds at most one instance per class,
		// and a repeat call with the same class reuses the existing one.
		FragmentManager fm = getSupportFragmentManager();
		String tag = cls.getName();
		FragmentTransaction ft = fm.beginTransaction();
		// find the fragment with the given tag
		Fragment fragment = fm.findFragmentByTag(tag);
		if (fragment == null) {
			try {
				fragment = cls.newInstance();
				// With isReplace the new fragment replaces what is in container id; otherwise it
				// is added on top, and older fragments are only hidden.
				if (isReplace) {
					ft.replace(id, fragment, tag);
				} else {
					ft.add(id, fragment, tag);
				}
			} catch (Exception e) {
			}
		}
		// hide other fragments
		List<Fragment> list = fm.getFragments();
		if (list != null) {
			// Every other fragment the manager knows is hidden, including fragments in other
			// containers.
			for (Fragment f : list) {
				if(f!=null&&!f.equals(fragment)) {
					ft.hide(f);
				}
			}
		}
		ft.show(fragment);
		// commit() only schedules the transaction, and it throws IllegalStateException if called
		// after the activity's state has been saved.
		ft.commit();
		return fragment;
	}

	private void releaseCache(){
		CacheManager.getInstance(this).reMoveCacheInMemByObj(this);
		CacheManager.getInstance(this).recyclePics();
	}
}
