/*
 * Paged list of the user's collected classrooms with pull-to-refresh and load-more. initialize()
 * requests the page in pageIndex; refresh sets it to 1 and load-more adds one before calling, and
 * failure steps it back. Success on page 1 replaces the list, and later pages append. Tapping an
 * item opens its detail screen. Tapping the remind view asks for confirmation and then cancels the
 * collection on the server, removing the row when that succeeds.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.CollectionClassroomAdapter;
import com.raldeno.maternitymatron_inhabitant.bean.LiveCourse;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的课堂列表
 */
public class ClassroomListFragment extends BaseFragment {

  @BindView(R.id.rv_classroom) RecyclerView rvClassroom;
  @BindView(R.id.srl_classroom) SmartRefreshLayout srlClassroom;
  /**
   * This list is passed to the adapter as its data, so clearing it or adding to it here changes
   * what the adapter shows after notifyDataSetChanged.
   */
  private List<LiveCourse> classroomList = new ArrayList<>();
  private CollectionClassroomAdapter classroomAdapter;
  //课程列表页码
  private int pageIndex;

  @Override public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.fragment_classroom_list);
    super.onCreate(savedInstanceState);
  }

  @Override protected void initViews() {
    // Resets the page so the first load replaces any earlier contents.
    pageIndex = 1;
    classroomAdapter = new CollectionClassroomAdapter(getContext(), classroomList);
    rvClassroom.setLayoutManager(new LinearLayoutManager(getContext()));
    rvClassroom.setAdapter(classroomAdapter);
    initialize();
  }

  private void initialize() {
    final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    // With no logged-in user no request is sent, so neither callback runs.
    if (user != null) {
      MatronApiService service = new MatronApiService(getContext());
      service.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
        @Override public void onSuccess(ApiService api, Request request, BaseBean bean) {
          //加载完成
          if (srlClassroom.getState().u) srlClassroom.finishRefresh(true);
          Object info = bean.getInfo();
          // A payload that is not a List counts as an empty page.
          List<LiveCourse> list = info instanceof List ? (List<LiveCourse>) info : null;
          if (list == null) list = new ArrayList<>();
          // Page 1 comes from the first load or a refresh, so old rows are dropped before the new
          // ones are added.
          if (pageIndex == 1) {
            classroomList.clear();  //清空列表
            classroomAdapter.disableLoadMoreIfNotFullPage();
          }
          // An empty page ends load-more; any rows let the adapter offer more.
          if (list.size() == 0) {
            classroomAdapter.loadMoreEnd();
          } else {
            classroomAdapter.loadMoreComplete();
          }
          classroomList.addAll(list);
          classroomAdapter.notifyDataSetChanged();
        }

        @Override public void onFailed(ApiService api, Request request, BaseBean bean, int what) {
          //加载失败
          if (srlClassroom.getState().u) srlClassroom.finishRefresh(false);
          // Undoes the increment from load-more, so a retry asks for the same page: a failed page
          // 3 sets pageIndex back to 2, and the next load-more requests 3 again.
          if (pageIndex > 1) pageIndex--;
          classroomAdapter.loadMoreFail();
          super.onFailed(api, request, bean, what);
        }
      });
      service.getCollectionClassList(user.getId(), pageIndex, null);
    }
  }

  @Override protected void initListeners() {
    //设置下拉刷新监听
    srlClassroom.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts from the first page.
        pageIndex = 1;
        initialize();
      }
    });
    classroomAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // Incremented before the request; onFailed steps it back if the request fails.
        pageIndex++;
        initialize();
      }
    }, rvClassroom);
    classroomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          //取消收藏
          case R.id.tv_item_remind: {
            // Cancelling a collection needs confirmation; the left button confirms and the right
            // one only closes the dialog.
            final ConfirmDialog dialog =
                ConfirmDialog.newInstance("确定要取消收藏?", "确定", "返回", ConfirmDialog.STYLE_PLAIN);
            dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
              @Override public void leftClick(View v) {
                // The position is the one captured when the row was tapped.
                cancelCollection(adapter, position);
                dialog.dismiss();
              }

              @Override public void rightClick(View v) {
                dialog.dismiss();
              }
            });
            dialog.show(getChildFragmentManager(), "ClassHomeDialogFragment");
            break;
          }
        }
      }
    });
    classroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The course itself goes into the intent as the "classroom" extra for the detail screen.
        LiveCourse liveCourse = (LiveCourse) adapter.getItem(position);
        Intent intent = new Intent(getContext(), ClassroomDetailActivity.class);
        intent.putExtra("classroom", liveCourse);
        startActivity(intent);
      }
    });
  }

  /**
   * Asks the server to cancel the user's collection of the course at position and removes that row
   * locally only after success. Nothing happens without a logged-in user.
   */
  private void cancelCollection(final BaseQuickAdapter adapter, final int position) {
    UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
    if (userProfile != null) {
      final LiveCourse liveCourse = (LiveCourse) adapter.getItem(position);
      MatronApiService service = new MatronApiService(getContext());
      service.setOnTaskExecuteListener(new ProgressRequestCallback(getContext()) {
        @Override public void onSuccess(ApiService api, Request request, BaseBean bean) {
          ToastUtils.showShortToast(context, "取消收藏成功.");
          // Removes the row at the position captured at click time.
          adapter.remove(position);
        }
      });
      // "C" and "cancel" are passed as given, together with the course id and the user id.
      service.saveCollections("C", liveCourse.getId(), userProfile.getId(), "cancel");
    }
  }
}
