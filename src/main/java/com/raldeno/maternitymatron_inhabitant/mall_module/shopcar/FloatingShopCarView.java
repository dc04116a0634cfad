/*
 * Keeps a draggable shopping-cart button in its own application window, with a badge showing the
 * item count. Tapping the button opens the cart screen. The constructor adds the view to the
 * window manager in a hidden state. Callers toggle it with show and hide, update the badge with
 * setNum, and call destroy to remove the window. A touch becomes a drag after moving more than a
 * third of the view's size; the view then follows the finger and, on release, snaps to the nearer
 * side edge.
 */
package com.raldeno.maternitymatron_inhabitant.mall_module.shopcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.ShopCarActivity;

/**
 * 可拖动的悬浮购物车
 */
public class FloatingShopCarView extends RelativeLayout {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private static final int ACTION_LEFT = 0;
	private static final int ACTION_RIGHT = 1;
	private static final int ACTION_TOP = 3;
	private static final int ACTION_BOTTOM = 4;
	private float downX;
	private float downY;
	private float rawX;
	private float rawY;
	private int viewWidth;
	private int viewHeight;
	private int screenWidth;
	private int screenHeight;
	private View shopCarIcon;
	private TextView numView;
	/**
	 * These are static, so the saved position carries over to the next instance; -1 means no
	 * position has been saved yet.
	 */
	private static int lastX = -1;
	private static int lastY = -1;
	private boolean isDragging;

	public FloatingShopCarView(final Activity activity) {
		super(activity);
		LayoutInflater inflater = LayoutInflater.from(activity);
		final View view = inflater.inflate(R.layout.view_shopcar, this);

		shopCarIcon = view.findViewById(R.id.shopCar);
		numView = (TextView)view.findViewById(R.id.num_shopCar);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopCarActivity.class);
				activity.startActivity(intent);
			}
		});

		windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Width and height are 50dp converted to pixels, for example 150 px at density 3.0.
		viewWidth = (int) ((50 * dm.density));
		viewHeight = (int) ((50 * dm.density));
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();

		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.width = viewWidth;
		layoutParams.height = viewHeight;

		// 初始位置
		layoutParams.x = lastX == -1 ? screenWidth - viewWidth : lastX;
		// With no saved position, the button starts at the right edge and is centred vertically.
		// On a 1080x1920 screen with a 150 px view, x = 930 and y = (1920 - 150) >> 1 = 885.
		layoutParams.y = lastY == -1 ? ((screenHeight - viewHeight) >> 1) : lastY;

		// The window is added at once but stays hidden until show is called.
		windowManager.addView(this, layoutParams);
		hide();
	}

	public void show() {
		if (!isShown()) {
			setVisibility(View.VISIBLE);
		}
	}

	public void setNum(String num){
		// An empty count or "0" hides the badge; any other text is shown as given.
		if(TextUtils.isEmpty(num)||"0".equals(num)){
			numView.setVisibility(GONE);
		}else{
			numView.setVisibility(VISIBLE);
			numView.setText(num);
		}
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void destroy() {
		hide();
		// removeViewImmediate detaches the window right away instead of waiting for the next
		// frame.
		windowManager.removeViewImmediate(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		// Raw coordinates are relative to the screen and set the window position. getX and getY
		// are relative to the view and record where inside it the finger went down.
		rawX = event.getRawX();
		rawY = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				flag = false;
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				flag = false;
				downX = downY = 0;
				// After a drag, the up event is consumed, so the click listener does not fire. A
				// plain tap leaves flag false and falls through to super, which performs the
				// click.
				if(isDragging){
					snapToEdge();
					flag = true;
					isDragging = false;
				};
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isDragging) {
					// A drag starts only after the finger moves more than a third of the view's
					// width or height from the press point. For a 150 px view that is 50 px;
					// smaller moves still count as a tap.
					if (Math.abs(downX - event.getX()) > viewWidth / 3 || Math.abs(downY - event.getY()) > viewHeight / 3) {
						isDragging = true;
						moveWithTouch();
					}
				} else {
					moveWithTouch();
				}
				break;

		}
		if(!flag){
			flag=super.onTouchEvent(event);
		};
		return flag;
	}

	/**
	 * Move to nearest edge when touch up.
	 */
	private void snapToEdge() {
		int[] location = new int[2];
		getLocationOnScreen(location);
		// The view snaps left when its centre is left of the screen's centre. With a 1080 px
		// screen and a 150 px view, that means an x below 465.
		if (location[0] < screenWidth / 2 - getWidth() / 2) {
			moveToEdge(ACTION_LEFT);
		} else {
			moveToEdge(ACTION_RIGHT);
		}
	}

	/**
	 * Writes the edge coordinate both to the layout params and to the saved static position, then
	 * relays out the window.
	 */
	private void moveToEdge(int action) {
		switch (action) {
			case ACTION_LEFT:
				layoutParams.x = lastX = 0;
				break;
			case ACTION_RIGHT:
				layoutParams.x = lastX = screenWidth - viewWidth;
				break;
			case ACTION_TOP:
				layoutParams.y = lastY = 0;
				break;
			case ACTION_BOTTOM:
				layoutParams.y = lastY = screenHeight - viewHeight;
				break;
		}
		windowManager.updateViewLayout(this, layoutParams);
	}

	private void moveWithTouch() {
		// The window is placed at the finger's screen position minus the press offset inside the
		// view, so the view stays under the same point of the finger. y is also lowered by a
		// twenty-fifth of the screen height, which is 76 px on a 1920 px screen.
		layoutParams.x = lastX = (int) (rawX - downX);
		layoutParams.y = lastY = (int) (rawY - downY - screenHeight / 25);
		windowManager.updateViewLayout(this, layoutParams);
	}
}
