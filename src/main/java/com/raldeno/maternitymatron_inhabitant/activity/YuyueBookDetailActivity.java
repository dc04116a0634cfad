/*
 * Shows one day's service log for an order as a pull-to-refresh list of subjects with their chosen
 * options, plus a footer where the user rates the log. The order and the log entry come from
 * intent extras. releaseResources fetches the detail through MaternityApi, both at creation and on
 * each pull-to-refresh. It rebuilds the subjects list that BookSubjectAdapter shows, then installs
 * the empty view and the rating footer. Tapping a rating only changes the in-memory detail and its
 * icons; the commit button sends it with submitEvaluate, and a successful send reloads the detail.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.BookSubjectAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.LogSubjectResult;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogResult;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceSubjectOption;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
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

public class YuyueBookDetailActivity extends BaseActivity {

  @BindView(R.id.srl)
  SmartRefreshLayout srl;
  @BindView(R.id.rv)
  RecyclerView rv;
  /**
   * Cleared and refilled in place rather than replaced, and handed to the adapter when it is
   * created; notifyDataSetChanged follows each refill.
   */
  private ArrayList<LogSubjectResult> subjects = new ArrayList<>();
  private BookSubjectAdapter subjectAdapter;

  /**
   * Log entry from the "book" extra; its create time becomes the title and its date is sent with
   * the detail request.
   */
  private ServiceLogEvaluation book;
  /**
   * Order from the "order" extra; supplies the nanny id and order id for the detail request.
   */
  private NannyOrder order;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_nanny_book_detail);
    super.onCreate(savedInstanceState);
    // The first load starts here and reads order and book at once, so both must already have been
    // taken from the intent during super.onCreate.
    releaseResources();
  }

  @Override
  protected void initViews() {
    // Depends on initListeners having set book first; a null book throws here.
    showTitleView().setText(book.getSldCreateTime());
    subjectAdapter = new BookSubjectAdapter(activity, subjects);
    rv.setLayoutManager(new LinearLayoutManager(activity));
    rv.setAdapter(subjectAdapter);
  }

  @Override
  protected void initListeners() {
    // Both extras are cast without checks, so a missing or mismatched extra surfaces later as a
    // null or a ClassCastException.
    order = (NannyOrder) getIntent().getSerializableExtra("order");
    book = (ServiceLogEvaluation) getIntent().getSerializableExtra("book");
  }

  @Override
  protected void initialize() {
    // Each pull-to-refresh repeats the full detail load.
    srl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        releaseResources();
      }
    });
  }

  /**
   * Does nothing without a logged-in user; in that case no request is sent and an active refresh
   * is not finished.
   */
  private void releaseResources() {
    UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
    if (user != null) {
      MaternityApi api = new MaternityApi(activity);
      api.setOnTaskExecuteListener(new ProgressRequestCallback(YuyueBookDetailActivity.this,
              false) {
        @Override
        public void onSuccess(ApiService service, Request request, BaseBean response) {
          ServiceLogResult detail = (ServiceLogResult) response.getInfo();
          final ServiceLogResult.NannyServiceLogDetail log = detail
                  .getNannyServiceLogDetailEntity();
          // No log detail for the day: the empty view is set and no footer is added.
          if (log == null) {
            if (srl.getState().u) {
              srl.finishRefresh(true);
            }
            showEmptyView();
            subjectAdapter.notifyDataSetChanged();
          } else {
            if (srl.getState().u) {
              srl.finishRefresh(true);
            }
            List<LogSubjectResult> subs = detail.getLogSubjectResultDTOList();
            // A missing subject list counts as empty, so subjects ends up cleared.
            if (subs == null) {
              subs = new ArrayList<>();
            }

            subjects.clear();
            for (int i = 0; i < subs.size(); i++) {
              LogSubjectResult subject = subs.get(i);
              ServiceSubjectOption selectedOption = null;
              // Picks the first option whose id equals the subject's lsrOptionId; if none matches,
              // selectedOption stays null.
              for (ServiceSubjectOption option : subject.getServiceSubjectOptionEntityList()) {
                if (subject.getLsrOptionId().equals(option.getSsoId())) {
                  selectedOption = option;
                  break;
                }
              }
              // subjects was just cleared, so a match here means an earlier entry in this same
              // response is equal under LogSubjectResult.equals.
              int index = subjects.indexOf(subject);
              if (index == -1) {
                if (selectedOption != null) {
                  selectedOption.setSelected(true);
                }
                subjects.add(subject);
              } else {
                // For a duplicate, the option is marked on the entry already in the list. Example:
                // two equal subjects choosing options A and B leave one list entry with both A and
                // B selected.
                if (selectedOption != null) {
                  ArrayList<ServiceSubjectOption> temp = subjects.get(index)
                          .getServiceSubjectOptionEntityList();
                  // Looked up by equals in the stored subject's own option list, because
                  // selectedOption belongs to the duplicate's list.
                  int innerIndex = temp.indexOf(selectedOption);
                  if (innerIndex != -1) {
                    ServiceSubjectOption option = temp.get(innerIndex);
                    option.setSelected(true);
                  }
                }
              }
            }

            // The footer is built only after the list has been refreshed, using the log detail and
            // the log entity from the same response.
            showEmptyView();
            subjectAdapter.notifyDataSetChanged();
            showFooter(log, detail.getNannyServiceLogEntity());
          }
        }


        @Override
        public void onFailed(ApiService service, Request request, BaseBean response, int status) {
          // A pending refresh is closed on failure too, so the refresh indicator does not keep
          // spinning.
          if (srl.getState().u) {
            srl.finishRefresh(true);
          }
          // A failure with a response body is shown as empty data; without one,
          // ProgressRequestCallback's own failure handling runs.
          if (response != null) {
            showEmptyView();
            subjectAdapter.notifyDataSetChanged();
          }
          else {
            super.onFailed(service, request, response, status);
          }
        }
      });
      // Sends the user id, the order's nanny and order ids, and the log date.
      api.nannyServiceLogDetailSelect(user.getId(), order.getNannyId(), order.getId(), book.getSldDate(), "N");
    }
  }


  private void showEmptyView() {
    // A new empty view is inflated on every call, with no parent.
    View emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_view, null);
    TextView emptyTextView = (TextView) emptyView.findViewById(R.id.tv_empty);
    emptyTextView.setText("今日日志暂未提交");
    subjectAdapter.setEmptyView(emptyView);
  }


  /**
   * Builds the rating footer. An unrated detail gets four tappable choices and a commit button; an
   * already rated detail shows its rating read-only.
   */
  private void showFooter(final ServiceLogResult.NannyServiceLogDetail detail, final ServiceLogResult.NannyServiceLogEntity entity) {
    View footerView = LayoutInflater.from(activity).inflate(R.layout.footer_nanny_book_pingjia, null);
    final TextView tvEvaluate0 = (TextView) footerView.findViewById(R.id.tv_evaluate_0);
    final TextView tvEvaluate1 = (TextView) footerView.findViewById(R.id.tv_evaluate_1);
    final TextView tvEvaluate2 = (TextView) footerView.findViewById(R.id.tv_evaluate_2);
    final TextView tvEvaluate3 = (TextView) footerView.findViewById(R.id.tv_evaluate_3);
    TextView tvCommit = (TextView) footerView.findViewById(R.id.btn_commit);
    // The footer is rebuilt on each load, so the button is reset to its enabled label before the
    // branch decides.
    tvCommit.setEnabled(true);
    tvCommit.setText("立即评价");
    // No rating stored yet, so the choices stay editable; each tap overwrites the detail's rating
    // and redraws all four icons.
    if (isNullString(detail.getSldEvaluate())) {
      tvEvaluate0.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          detail.setSldEvaluate("DISSATISFIED");
          updateEvaluateIcons(detail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
        }
      });
      tvEvaluate1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          detail.setSldEvaluate("BASIC_SATISFIED");
          updateEvaluateIcons(detail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
        }
      });
      tvEvaluate2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          detail.setSldEvaluate("SATISFIED");
          updateEvaluateIcons(detail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
        }
      });
      tvEvaluate3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          detail.setSldEvaluate("VERY_SATISFIED");
          updateEvaluateIcons(detail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
        }
      });
      tvCommit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Blocks submitting until one of the four choices has been tapped.
          if (isNullString(detail.getSldEvaluate())) {
            ToastUtils.showShortToast(activity, "请先完善评价信息");
          }
          else {
            submitEvaluate(detail, entity);
          }
        }
      });
    }
    else {
      // Already rated: the click handlers are removed, the stored rating is drawn, and the button
      // is disabled with its label changed.
      tvEvaluate0.setOnClickListener(null);
      tvEvaluate1.setOnClickListener(null);
      tvEvaluate2.setOnClickListener(null);
      tvEvaluate3.setOnClickListener(null);
      updateEvaluateIcons(detail, tvEvaluate0, tvEvaluate1, tvEvaluate2, tvEvaluate3);
      tvCommit.setEnabled(false);
      tvCommit.setText("已评价");
    }

    subjectAdapter.setFooterView(footerView);
  }

  /**
   * Gives the view of the current rating the "2" variant of its icon and the other three their
   * plain icon. Example: "SATISFIED" sets pj_my2 on tvEvaluate2 and plain icons on views 0, 1 and
   * 3.
   */
  private void updateEvaluateIcons(ServiceLogResult.NannyServiceLogDetail detail, TextView tvEvaluate0, TextView tvEvaluate1, TextView tvEvaluate2, TextView tvEvaluate3) {
    if ("DISSATISFIED".equals(detail.getSldEvaluate())) {
      tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy2, 0, 0);
      tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
      tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
      tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
    }
    else if ("BASIC_SATISFIED".equals(detail.getSldEvaluate())) {
      tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
      tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy2, 0, 0);
      tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
      tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
    }
    else if ("SATISFIED".equals(detail.getSldEvaluate())) {
      tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
      tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
      tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my2, 0, 0);
      tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
    }
    else if ("VERY_SATISFIED".equals(detail.getSldEvaluate())) {
      tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
      tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
      tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
      tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy2, 0, 0);
    }
    else {
      tvEvaluate0.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_bmy, 0, 0);
      tvEvaluate1.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_jbmy, 0, 0);
      tvEvaluate2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_my, 0, 0);
      tvEvaluate3.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pj_fcmy, 0, 0);
    }
  }

  /**
   * Sends the chosen rating for the detail's sldId and the entity's nslId.
   */
  private void submitEvaluate(final ServiceLogResult.NannyServiceLogDetail detail, ServiceLogResult.NannyServiceLogEntity entity) {
    MaternityApi api = new MaternityApi(activity);
    api.setOnTaskExecuteListener(new ProgressRequestCallback(YuyueBookDetailActivity.this,
            true) {
      @Override
      public void onSuccess(ApiService service, Request request, BaseBean bean) {
        // Reloads the detail, so the list and footer are rebuilt from the server's current data.
        releaseResources();
      }
    });

    api.nannyServiceLogDetailUpdate(detail.getSldId(), detail.getSldEvaluate(), entity.getNslId());
  }
}
