/*
 * Hosts the parenting-tool pages: a narrow carousel of tool icons chooses which tool fragment
 * fills the content area below it. The icon list is loaded from the server, and each icon change
 * (by swipe, by tapping a neighbouring icon, or by the first load) goes through showTool. showTool
 * sets the title and swaps the child fragment according to the icon's flag. The touch listeners
 * share the snapEnabled flag: a drag of 50 px or more turns tap-to-snap off for that gesture, and
 * releasing the finger turns it back on.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ToolIconPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.BabyMealGroupFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.ConfinementMealFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.NurseryKnowledgeFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.OvulationCalculatorFragment;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.fragment.PenatalChartFragment;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class ToolFragment extends BaseFragment {
	@BindView(R.id.view_bar)
	View viewBar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ib_right)
	ImageButton ibRight;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tb)
	Toolbar tb;
	@BindView(R.id.fl_tool_content)
	FrameLayout flToolContent;
	@BindView(R.id.vp_tool_button)
	ViewPager vpToolButton;
	@BindView(R.id.rl_vp_parent)
	RelativeLayout rlVpParent;

	/**
	 * 中心页面的位置
	 */
	private int centerPosition;
	/**
	 * Width of the screen in pixels, needed by the tap-position math in the pager's touch
	 * listener.
	 */
	private int screenWidth;
	/**
	 * 显示几个选项卡
	 */
	public static final int TAB_COUNT = 5;

	/**
	 * Shared with the adapter as the same list object, so it is refilled in place and then the
	 * adapter is notified.
	 */
	private List<AppItemInfo> tools = new ArrayList<>();
	private ToolIconPagerAdapter adapter;

	public ToolFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_tool);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {

		// On API 19 and above the spacer view takes the status bar height, but only when the host
		// is MainActivity; below 19 it is hidden.
		if (Build.VERSION.SDK_INT >= 19) {
			ViewGroup.LayoutParams layoutParams = viewBar.getLayoutParams();
			if (getActivity() instanceof MainActivity) {
				layoutParams.height = ((MainActivity) getActivity()).getStatusBarHeight();
				viewBar.setLayoutParams(layoutParams);
			}
		} else {
			viewBar.setVisibility(View.GONE);
		}

		tvTitle.setText("育婴助手");
		// An empty drawable with a null listener leaves the toolbar's navigation slot blank and
		// inert.
		tb.setNavigationIcon(new ColorDrawable());
		tb.setNavigationOnClickListener(null);


		adapter = new ToolIconPagerAdapter(getContext(), tools);
		vpToolButton.setAdapter(adapter);
		// Keeps up to 7 pages on each side of the current one.
		vpToolButton.setOffscreenPageLimit(7);
		ViewGroup.LayoutParams layoutParams = vpToolButton.getLayoutParams();
		screenWidth = ScreenUtils.getWidth(getContext());
		// The pager is one tab wide: with a 1080 px screen and TAB_COUNT 5 it is 216 px.
		layoutParams.width = screenWidth/TAB_COUNT;
		vpToolButton.setLayoutParams(layoutParams);

		vpToolButton.setPageTransformer(true, new ScalePageTransformer());

		// With TAB_COUNT 5 this gives 3, the 1-based slot of the middle tab.
		centerPosition = (TAB_COUNT + 1) / 2;

		initialize();
	}

	/**
	 * 初始化
	 */
	private void initialize() {
		// Loads the "TOOLS" icons; on success the list is refilled and the first tool is shown.
		MatronApiService apiService = new MatronApiService(getContext());
		apiService.setOnTaskExecuteListener(new ProgressRequestCallback(ToolFragment.this) {
			@Override
			public void onSuccess(ApiService apiService, Request request, BaseBean result) {
				Object info = result.getInfo();

				List<AppItemInfo> appItemInfos = null;
				// A String or null info value is treated as no tools, which hides the pager.
				if (info instanceof String || info == null) {
					appItemInfos = new ArrayList<>();
				} else {
					appItemInfos = (List<AppItemInfo>) info;
				}

				tools.clear();
				tools.addAll(appItemInfos);

				adapter.notifyDataSetChanged();
				// The start index tools.size() * 1000 reduces modulo tools.size() to 0, so the
				// page shown first matches tools.get(0), which is displayed right after.
				if (tools.size() != 0) {
					vpToolButton.setVisibility(View.VISIBLE);
					//设置当前显示的item
					vpToolButton.setCurrentItem(tools.size() * 1000);
					AppItemInfo appItemInfo = tools.get(0);
					showTool(appItemInfo);
				} else {
					vpToolButton.setVisibility(View.GONE);
				}
			}
		});
		//获取所要服务的类型为TOOLS图标
		apiService.getSystemIcon("TOOLS");
	}

	/**
	 * The parent layout forwards its touches to the pager, so touches outside the pager's narrow
	 * bounds still scroll it.
	 */
	@Override
	protected void initListeners() {

		//需要在父布局上添加监听事件才可以
		rlVpParent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The parent reports a touch as handled exactly when the pager's dispatch does.
				return vpToolButton.dispatchTouchEvent(event);
			}
		});


		//页面切换时显示对应的工具
		vpToolButton.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				//滚动完成后调用方法触发
				if (vpToolButton != null) {
					vpToolButton.invalidate();
				}
				if (tools.size() != 0) {
					// Maps the large pager position back to a list index, for example 5003 with 5
					// tools gives 3.
					int realPosition = position % tools.size();
					AppItemInfo appItemInfo = tools.get(realPosition);
					showTool(appItemInfo);
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		//这是进行手自动滑动监听的方法
		vpToolButton.setOnTouchListener(new View.OnTouchListener() {
			// Finger-down position, used by ACTION_MOVE to measure how far the finger moved
			// sideways.
			float startX = 0;
			float startY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						//记录手按下的时候坐标
						startX = event.getRawX();
						startY = event.getRawY();
						break;
					case MotionEvent.ACTION_UP:
						// When the gesture was not a drag, the pager moves by the number of tabs
						// between the tapped slot and the centre.
						if (snapEnabled) {
							float endX = event.getRawX();
							//手指所在的选项卡序号
							int halfX = (int) (endX * TAB_COUNT / screenWidth);
							// A non-zero remainder means the finger is inside a slot, not exactly
							// on a slot edge.
							float moveX = endX *TAB_COUNT % screenWidth;
							//是否在当前页面的左边/右边
							halfX = centerPosition - halfX - (moveX == 0 ? 0 : 1);
							int currentItem = vpToolButton.getCurrentItem();
							vpToolButton.setCurrentItem(currentItem - halfX);
						}

						// 还原状态
						snapEnabled = true;
						break;
					case MotionEvent.ACTION_MOVE:
						//判断移动坐标
						float moveX = event.getRawX();
						float moveY = event.getRawY();
						//判断x轴移动距离
						if (Math.abs(moveX - startX) >= 50) {
							// A horizontal move of 50 px or more marks the gesture as a swipe, so
							// ACTION_UP will not snap.
							snapEnabled = false;
						}
						break;
				}

				// Returning false leaves the event to the pager's own handling, so swipes still
				// scroll it.
				return false;
			}
		});
	}

	/**
	 * 左右滚动效果
	 */
	public class ScalePageTransformer implements ViewPager.PageTransformer {

		/**
		 * Scale of the centred page; MIN_SCALE applies to pages one or more positions away.
		 */
		public static final float MAX_SCALE = 1.25f;
		public static final float MIN_SCALE = 0.9f;

		@Override
		public void transformPage(View page, float position) {

			// 首先将position控制在-1到1之间
			if (position < -1) {
				// Clamping keeps pages further away at the minimum size instead of scaling
				// further.
				position = -1;
			} else if (position > 1) {
				position = 1;
			}

			// scale is 1 - |position|, so 1 at the centre and 0 at one page away.
			float scale;
			if (position < 0) {
				scale = 1 + position;
			} else {
				scale = 1 - position;
			}

			// 缩放的范围在0.9到1.25倍之间
			float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * scale;

			// Example: position 0.5 gives scale 0.5 and factor 0.9 + 0.35 * 0.5 = 1.075.
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);

			// Below API 19 the parent is asked to lay out again after the scale change.
			if (Build.VERSION.SDK_INT < 19)
				page.getParent().requestLayout();

			TextView tvItemName = (TextView) page.findViewById(R.id.tv_item_name);
			// Only a page exactly at position 0 gets the dark text colour, and the others are
			// grey.
			if (position == 0) {
				tvItemName.setTextColor(getContext().getResources().getColor(R.color.black_thr));
			} else {
				tvItemName.setTextColor(getContext().getResources().getColor(R.color.textGray));
			}
		}
	}

	/**
	 * 抬起手指时是否按点击位置切换
	 */
	private boolean snapEnabled = true;

	/**
	 * 显示工具
	 *
	 * @param appItemInfo
	 */
	private void showTool(AppItemInfo appItemInfo) {
		// The title follows the selected tool even when its flag matches no case.
		tvTitle.setText(appItemInfo.getAiiName());

		switch (appItemInfo.getAiiFlag()) {
			case "TOOL_CHECK":
				// Only the prenatal chart gets arguments, namely the tool's name under "name".
				PenatalChartFragment penatalChartFragment = new PenatalChartFragment();
				Bundle bundle = new Bundle();
				bundle.putString("name", appItemInfo.getAiiName());
				penatalChartFragment.setArguments(bundle);
				replaceContent(penatalChartFragment);
				break;
			case "TOOL_OVULATION":
				replaceContent(new OvulationCalculatorFragment());
				break;
			case "TOOL_BABY_NEW":
				replaceContent(new NurseryKnowledgeFragment());
				break;
			case "TOOL_BABY_FOOD":
				replaceContent(new BabyMealGroupFragment());
				break;
			case "TOOL_CONFFINEMENT":
				//坐月子
				replaceContent(new ConfinementMealFragment());
				break;
			// An unknown flag leaves the previous tool's fragment in place.
			default:
		}
	}

	/**
	 * 替换内容
	 */
	protected void replaceContent(Fragment fragment) {
		// The child manager is used and nothing goes on the back stack. The commit runs the change
		// later, not at once.
		FragmentTransaction fm = getChildFragmentManager().beginTransaction();
		// Replacing means at most one tool fragment sits in the container at a time.
		fm.replace(R.id.fl_tool_content, fragment);
		fm.commitAllowingStateLoss();
	}
}
