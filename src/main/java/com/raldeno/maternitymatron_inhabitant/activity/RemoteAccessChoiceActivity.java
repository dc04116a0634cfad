/*
 * Shows the logged-in user's visit applications in a paged list with pull-to-refresh and
 * load-more. Refresh resets pageIndex to 1 and load-more increments it, and both then call
 * loadApplyList. Its callback clears the shared items list on page 1, appends each returned page
 * and tells the adapter whether more may follow. A failure with no response body rolls pageIndex
 * back so the same page is requested again.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.RemoteAccessAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ApplyRecord;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class RemoteAccessChoiceActivity extends BaseActivity {
  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.srl) SmartRefreshLayout srl;

  /**
   * Shared with the adapter and only changed in place (cleared and appended), so the adapter
   * always sees the same instance.
   */
  private ArrayList<ApplyRecord> items = new ArrayList<>();
  private RemoteAccessAdapter adapter;

  private int pageIndex = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate so it is already in place for anything the base
    // class does with views during creation.
    setContentView(R.layout.activity_remoteaccesschoice);

    super.onCreate(savedInstanceState);
    loadApplyList(pageIndex);
  }

  @Override protected void initViews() {
    showTitleView().setText("访视申请");
  }

  @Override protected void initListeners() {

  }

  @Override protected void initialize() {
    adapter = new RemoteAccessAdapter(this, items, true);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);

    srl.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadApplyList(pageIndex);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        pageIndex++;
        loadApplyList(pageIndex);
      }
    }, rv);
  }

  /**
   * Sends no request when getUser returns null; otherwise asks for the given page for this user,
   * with the fixed "P" argument.
   */
  private void loadApplyList(final int page) {
    final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    if (null != user) {
      MaternityApi api = new MaternityApi(this);
      api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
        @Override public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
          if (srl.getState().u) {
            srl.finishRefresh(false);
          }
          // A null info payload is treated as an empty page.
          List<ApplyRecord> its = (List<ApplyRecord>) baseBean.getInfo();
          if (null == its) {
            its = new ArrayList<>();
          }
          // Page 1 replaces the list instead of appending to it, so a refresh doesn't duplicate
          // rows.
          if (page == 1) {
            items.clear();
            adapter.disableLoadMoreIfNotFullPage();
          }
          // An empty page ends load-more and a non-empty one keeps it open, so one further request
          // is made after the last non-empty page, and that request's empty result closes it.
          if (its.size() == 0) {
            adapter.loadMoreEnd();
          } else {
            adapter.loadMoreComplete();
          }
          items.addAll(its);
          adapter.notifyDataSetChanged();
        }

        @Override public void onFailed(ApiService service, Request request, BaseBean baseBean,
            int errCode) {
          if (srl.getState().u) {
            srl.finishRefresh(false);
          }
          // A failure that still carries a response is handled like a success and shows whatever
          // info it holds.
          if (null != baseBean) {
            List<ApplyRecord> its = (List<ApplyRecord>) baseBean.getInfo();
            if (null == its) {
              its = new ArrayList<>();
            }
            if (page == 1) {
              items.clear();
              adapter.disableLoadMoreIfNotFullPage();
            }
            if (its.size() == 0) {
              adapter.loadMoreEnd();
            } else {
              adapter.loadMoreComplete();
            }
            items.addAll(its);
            adapter.notifyDataSetChanged();
          } else {
            adapter.loadMoreFail();
            // Rolls back only if no newer request has moved pageIndex. If page 3 fails while
            // pageIndex is 3, it becomes 2 and the next load-more asks for 3 again. If a refresh
            // has set it to 1 meanwhile, it stays 1.
            if (page > 1 && pageIndex == page) {
              pageIndex = page - 1;
            }
            super.onFailed(service, request, baseBean, errCode);
          }
        }
      });
      api.visitApplyList(user.getUserBzId(), page, "P");
    }
  }
}
