/*
 * Lists the user's visit records with pull-to-refresh and paged load-more. Refresh sets pageIndex
 * to 1 and load-more increments it. The callback of loadRecords replaces records on page 1,
 * appends later pages and drives the adapter's load-more state. A successful refresh is finished
 * with true and a failed one with false.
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
import com.raldeno.maternitymatron_inhabitant.adapter.VisitRecordAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.bean.VisitRecord;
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

public class RemoteAccessJiluActivity extends BaseActivity {
  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.srl) SmartRefreshLayout srl;

  private VisitRecordAdapter adapter;
  /**
   * Shared with the adapter and only changed in place.
   */
  private ArrayList<VisitRecord> records = new ArrayList<>();
  /**
   * Last requested page. Load-more increments it before sending the request, so a failed request
   * has to undo that step.
   */
  private int pageIndex = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_remoteaccessjilu);

    super.onCreate(savedInstanceState);
    loadRecords(pageIndex);
  }

  @Override protected void initViews() {
    showTitleView().setText("访视记录");
  }

  @Override protected void initListeners() {

  }

  @Override protected void initialize() {
    adapter = new VisitRecordAdapter(this, records);
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);

    srl.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadRecords(pageIndex);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        pageIndex++;
        loadRecords(pageIndex);
      }
    }, rv);
  }

  /**
   * Sends no request when getUser returns null.
   */
  private void loadRecords(final int page) {
    final UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    if (null != user) {
      MaternityApi api = new MaternityApi(this);
      api.setOnTaskExecuteListener(new ProgressRequestCallback(this, false) {
        @Override public void onSuccess(ApiService service, Request request, BaseBean baseBean) {
          if (srl.getState().u) {
            srl.finishRefresh(true);
          }
          // Null info counts as an empty page, which ends load-more.
          List<VisitRecord> its = (List<VisitRecord>) baseBean.getInfo();
          if (null == its) {
            its = new ArrayList<>();
          }
          // On page 1, old records are dropped before the new ones are added.
          if (page == 1) {
            records.clear();
            adapter.disableLoadMoreIfNotFullPage();
          }
          // A non-empty page keeps load-more open; the request after the last page comes back
          // empty and closes it.
          if (its.size() == 0) {
            adapter.loadMoreEnd();
          } else {
            adapter.loadMoreComplete();
          }
          records.addAll(its);
          adapter.notifyDataSetChanged();
        }

        @Override public void onFailed(ApiService service, Request request, BaseBean baseBean,
            int errCode) {
          if (srl.getState().u) {
            srl.finishRefresh(false);
          }
          // A failure that carries a response body still has its data shown, the same way as a
          // success.
          if (null != baseBean) {
            List<VisitRecord> its = (List<VisitRecord>) baseBean.getInfo();
            if (null == its) {
              its = new ArrayList<>();
            }
            if (page == 1) {
              records.clear();
              adapter.disableLoadMoreIfNotFullPage();
            }
            if (its.size() == 0) {
              adapter.loadMoreEnd();
            } else {
              adapter.loadMoreComplete();
            }
            records.addAll(its);
            adapter.notifyDataSetChanged();
          } else {
            // Failing page 2 while pageIndex is 2 sets it back to 1, so a retry asks for page 2
            // again. If a refresh reset pageIndex in between, it is left alone.
            if (page > 1 && pageIndex == page) {
              pageIndex = page - 1;
            }
            adapter.loadMoreFail();
            super.onFailed(service, request, baseBean, errCode);
          }
        }
      });
      // Unlike the application list, this request carries only the user id and the page.
      api.visitRecordList(user.getUserBzId(), page);
    }
  }
}
