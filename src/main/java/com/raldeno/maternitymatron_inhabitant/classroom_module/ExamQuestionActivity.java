/*
 * Runs a class exam as a swipeable pager of questions, in one of two modes chosen by the "isShow"
 * extra. In answer mode the paper is fetched by classroom id and only the first question is shown.
 * Each answer recounts the right and wrong totals, reveals the next question and schedules a page
 * advance three seconds later. Once every question is revealed, a dialog or the submit button
 * sends the paper in two requests: a paper id is fetched for the classroom and user, then the
 * answers go out as JSON with that id. In show mode a finished paper passed in the intent is
 * displayed in full at the given page. initViews reads the mode and the lists that initListeners
 * fills, and initialize uses the adapter built in initViews, so these hooks must run in that
 * order.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.ExamPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.ExamAnswer;
import com.raldeno.maternitymatron_inhabitant.bean.ExamResult;
import com.raldeno.maternitymatron_inhabitant.bean.Question;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.receiver.SubmitExamReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题页
 */
public class ExamQuestionActivity extends BaseActivity {
    /**
     * Message.what value that marks the delayed page advance; onPageSelected and onDestroy remove
     * pending messages by it.
     */
    private static final int NEXT_PAGE_WHAT = 10;
    @BindView(R.id.tv_page)
    TextView tvPage;//页码
    @BindView(R.id.tv_right_number)
    TextView tvRightNumber;//正确数量
    @BindView(R.id.tv_wrong_number)
    TextView tvWrongNumber;//错误数量
    @BindView(R.id.tv_up)
    TextView tvUp;//交卷
    @BindView(R.id.vp_exam)
    ViewPager vpExam;//滑动view
    @BindView(R.id.tv_all_page)
    TextView tvAllPage;//总页数
    private ExamPagerAdapter examAdapter;
    private String classRoomId;
    /**
     * The full paper in the order the server returned it; the pager never reads this list
     * directly.
     */
    private List<Question> allQuestions = new ArrayList<>();
    /**
     * Backs the pager adapter. In answer mode it is a growing prefix of allQuestions, so a
     * question appears only after the one before it is answered; in show mode it holds the whole
     * paper.
     */
    private ArrayList<Question> shownQuestions = new ArrayList<>();
    /**
     * Zero-based page to open in show mode, read from the "position" extra with 0 as the default.
     */
    private int position;//传进来的 表示点击是第几个

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; its only job is the delayed move to the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEXT_PAGE_WHAT:
                    int index = vpExam.getCurrentItem();
                    // Stays put on the last page: with 5 questions, index 4 is not advanced.
                    if (index < allQuestions.size() - 1) {
                        vpExam.setCurrentItem(index + 1);
                    }
                    break;
            }
        }
    };
    /**
     * True shows a finished paper without the submit button; false runs the exam.
     */
    private boolean isShowMode;//判断 是展示考试试卷 还是答题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exam_question);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        showTitleView().setText("本期课堂试题");

        //1.问题数据
        examAdapter = new ExamPagerAdapter(activity, shownQuestions);
        // The adapter wraps shownQuestions itself, so later additions to that list only need
        // notifyDataSetChanged to appear.
        vpExam.setAdapter(examAdapter);

        // In answer mode the counters and page labels are filled in when the load finishes.
        if (!isShowMode) {
            tvUp.setVisibility(View.VISIBLE);
            loadQuestions();
        } else {
            tvUp.setVisibility(View.INVISIBLE);
            // Show mode has the whole paper at once, so the totals and page come straight from the
            // passed list; position 2 opens the third question and the label reads "3".
            tvAllPage.setText("/" + shownQuestions.size() + "");
            int[] number = new int[2];
            getNumber(shownQuestions, number);
            tvRightNumber.setText(number[0] + "");
            tvWrongNumber.setText(number[1] + "");
            vpExam.setCurrentItem(position);
            tvPage.setText(position + 1 + "");
        }
    }

    /**
     * 加载试卷数据
     */
    private void loadQuestions() {
        // Fetches the paper for classRoomId and resets the pager to its first question. The info
        // object is cast to List<Question> without a check, and a null list is treated as an empty
        // paper.
        MatronApiService loader = new MatronApiService(activity);
        loader.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                Object obj = result.getInfo();
                List<Question> res = (List<Question>) obj;
                if (res == null) {
                    res = new ArrayList<>();
                }

                // The counters restart at zero; with an empty paper the labels stay at "0" and
                // "/0" and no question is shown.
                tvPage.setText("0");
                tvWrongNumber.setText("0");
                tvRightNumber.setText("0");
                tvAllPage.setText("/" + res.size() + "");
                allQuestions.clear();
                allQuestions.addAll(res);
                shownQuestions.clear();

                if (res.size() > 0) {
                    tvPage.setText("1");
                    // shownQuestions was just cleared, so len is 0 and the loop adds exactly
                    // allQuestions[0]; the rest appear one at a time as answers come in.
                    int len = shownQuestions.size();
                    for (int i = 0; i < len + 1; i++) {
                        shownQuestions.add(allQuestions.get(i));
                    }
                    examAdapter.notifyDataSetChanged();
                }
            }
        });
        loader.examList(classRoomId);
    }

    @Override
    protected void initListeners() {
        // The launch extras are read here; initViews depends on isShowMode and on the lists filled
        // below.
        Intent intent = getIntent();
        isShowMode = intent.getBooleanExtra("isShow", false);

        if (isShowMode) {
            // Show mode expects "showExam" to hold an ArrayList of Question; both lists receive
            // the full paper.
            ArrayList<Question> questions = (ArrayList<Question>) getIntent().getSerializableExtra("showExam");
            position = getIntent().getIntExtra("position", 0);
            allQuestions.addAll(questions);
            shownQuestions.addAll(allQuestions);
        } else {
            classRoomId = intent.getStringExtra("classRoomId");
        }
    }

    @Override
    protected void initialize() {
        // Fires when an answer is picked in the adapter; the two id arguments are not used here.
        examAdapter.setOnItemClickListener(new ExamPagerAdapter.ExamItemClickListener() {
            @Override
            public void OnItemClickListener(String getId, String getElaId) {
                // This loop only logs each question's answered flag.
                for (Question q : shownQuestions) {
                    boolean b = q.isAlreadyDo();
                    logDebug(b + "...........");
                }
                // The tallies are recomputed from scratch over shownQuestions on every answer, not
                // updated incrementally.
                int[] number = new int[2];
                getNumber(shownQuestions, number);
                tvRightNumber.setText(number[0] + "");
                tvWrongNumber.setText(number[1] + "");

                int len = shownQuestions.size();

                // With 3 questions and 1 shown, len is 1, so question index 1 is appended and the
                // pager moves to it after 3000 ms unless the page changes first. When len equals
                // the total, the last question was just answered and the submit prompt appears
                // instead.
                if (len < allQuestions.size()) {
                    shownQuestions.add(allQuestions.get(len));
                    examAdapter.notifyDataSetChanged();
                    Message msg = Message.obtain();
                    msg.what = NEXT_PAGE_WHAT;
                    handler.sendMessageDelayed(msg, 3000);
                } else {
                    ConfirmDialog dialog = ConfirmDialog.newInstance("您已做完,是否交卷?", "交卷", "取消", 0x15A);
                    dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void leftClick(View v) {
                            // The left button submits the paper; the right button only closes the
                            // dialog.
                            dialog.dismiss();
                            submitExam();
                        }

                        @Override
                        public void rightClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "ClassHomeDialogFragment");
                }
            }
        });

        vpExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change, whether a swipe or the handler's own advance, drops a pending
                // advance, so a swipe is not followed by a second jump.
                handler.removeMessages(NEXT_PAGE_WHAT);
                tvPage.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty paper has nothing to submit.
                if (allQuestions.size() < 1) {
                    ToastUtils.showShortToast(activity, "本课堂无试卷,不需交卷");
                } else {
                    // Submitting needs every question revealed and the last one answered; a
                    // question is revealed only after the one before it is answered, so together
                    // this means all are answered.
                    if (shownQuestions.size() < allQuestions.size() || !shownQuestions.get(shownQuestions.size() - 1).isAlreadyDo()) {
                        ToastUtils.showShortToast(activity, "试题未完成 ,不能交卷");
                        return;
                    }
                    submitExam();
                }

            }
        });
    }

    /**
     * 交卷
     */
    private void submitExam() {
        // The second request is made inside the first one's success callback, so it always has the
        // paper id. If the info is not a String, the submission stops there.
        MatronApiService loader = new MatronApiService(activity);
        loader.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                Object obj = result.getInfo();
                if (obj instanceof String) {
                    String pagerId = (String) obj;
                    // The answer JSON is built at this moment from the current shownQuestions.
                    String answer = JsonUtil.ArrayToJson(buildAnswerList());
                    MatronApiService loader = new MatronApiService(context);
                    loader.setOnTaskExecuteListener(new ProgressRequestCallback(context) {
                        @Override
                        public void onSuccess(ApiService apiService, Request request, BaseBean result) {
                            Toast.makeText(context, "提交试卷成功", Toast.LENGTH_SHORT).show();
                            ExamResult score = (ExamResult) result.getInfo();
                            Intent intent = new Intent(context, ExamAnswerDetailActivity.class);
                            // The result screen receives the answered questions and the
                            // ExamResult. This screen then finishes, and a
                            // SubmitExamReceiver.ACTION broadcast tells listeners that a paper was
                            // submitted.
                            intent.putExtra("showExam", shownQuestions);
                            intent.putExtra("examAnswer", score);
                            startActivity(intent);
                            finish();

                            Intent submitExamIntent = new Intent();
                            submitExamIntent.setAction(SubmitExamReceiver.ACTION);
                            sendBroadcast(submitExamIntent);
                        }
                    });
                    loader.submitExam(answer, pagerId);
                }
            }
        });
        loader.getPagerId(classRoomId, MaternityMatronApplicationLike.getInstance().getUser().getId());
    }

    /**
     * 构建试题数据列表
     */
    private ArrayList<ExamAnswer> buildAnswerList() {
        // Produces one ExamAnswer per shown question, in pager order, with the question id and the
        // selected option's flag and correctness. It returns null as soon as any shown question is
        // unanswered, so the caller never gets a partial list.
        ArrayList<ExamAnswer> answers = new ArrayList<>();
        for (Question q : shownQuestions) {
            if (!q.isAlreadyDo()) {
                return null;
            }
            ExamAnswer answer = new ExamAnswer();
            answer.setEuuInfoId(q.getEiId());
            answer.setEuuAnswerFlag(q.getSelAnswer().getEaFlag());
            answer.setEuuIsCorrect(q.getSelAnswer().getEaIsCorrect());
            answers.add(answer);
        }
        return answers;
    }

    /**
     * 获取试卷题目答对答错数量
     *
     * @param contain   包含两位int[2],第一个是对的数量,第二个是错的数量
     */
    public void getNumber(List<Question> questions, int[] contain) {
        // An array shorter than 2 is left untouched. Only answered questions are counted: 4 shown,
        // 3 answered and 2 of those right gives [2, 1].
        if (contain.length < 2) {
            return;
        }
        int trueNumber = 0, falseNumber = 0;
        for (Question q : questions) {
            if (q.isAlreadyDo()) {
                if (isAnswerCorrect(q, q.getSelEaId())) {
                    trueNumber++;
                } else {
                    falseNumber++;
                }
            }
        }
        contain[0] = trueNumber;
        contain[1] = falseNumber;
    }

    /**
     * 检查试题是否正确
     */
    private boolean isAnswerCorrect(Question question, String id) {
        // Finds the option whose id equals the given id; it is correct only if its flag is exactly
        // "Y", and an unknown id counts as wrong. equals is called on id, so id must not be null.
        List<Question.ExamOption> options = question.getAnswers();
        for (Question.ExamOption option : options) {
            if (id.equals(option.getEaId()))
                return option.getEaIsCorrect().equals("Y");
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clearing all queued messages keeps a pending advance from touching the pager after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
