/*
 * Runs the screen where a user writes a question to a doctor, in one of three modes chosen by
 * intent extras: a first question, a follow-up on an existing question (questionId), or an edit of
 * an existing answer entry (answerId). For first questions and follow-ups, the text is posted
 * first and the returned answer id is used to upload local pictures one at a time, each upload
 * callback starting the next. In edit mode, the pictures are uploaded against the existing
 * answerId, and the text then goes out with every collected photo id. When the chain ends, the
 * screen opens payment for a paid question or goes to the question detail screen. A payment
 * broadcast of type 3 also leads to the detail screen. picPaths holds both remote URLs and local
 * file paths, and photoIds holds the server ids of the pictures that stay attached.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.adapter.GrowthRecordPicAdapter;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.bean.PhotoRef;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.MaternityApi;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.question_module.model.AnswerQuestionRef;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ImageInfo;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionOrder;
import com.raldeno.maternitymatron_inhabitant.question_module.model.QuestionSettings;
import com.raldeno.maternitymatron_inhabitant.question_module.model.UserAnswerPost;
import com.raldeno.maternitymatron_inhabitant.question_module.popup.NoticeDialog;
import com.raldeno.maternitymatron_inhabitant.receiver.PayResultReceiver;
import com.raldeno.maternitymatron_inhabitant.receiver.QuestionResetOrDelSuccessReceiver;
import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.JsonUtil;
import com.cyrevo.framework.util.PictureCompressor;
import com.cyrevo.framework.util.ToastUtils;
import com.yanzhenjie.album.Album;

import java.util.ArrayList;

public class AddQuestionActivity extends BaseActivity {
    /**
     * Caps the total number of pictures: the picker quota is this minus the pictures already held,
     * so 2 held leaves 4 to pick; the counter labels write the cap as a fixed "/6".
     */
    private static final int MAX_PIC_COUNT = 6;
    /**
     * Static, so a value loaded by an earlier instance of this screen is already set when
     * initViews builds the hint; otherwise loadVoicePrice fills it in later.
     */
    private static String voicePrice;


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_gktw)
    CheckBox cbGktw;
    @BindView(R.id.cb_tpgk)
    CheckBox cbTpgk;
    @BindView(R.id.tv_twxz)
    TextView tvTwxz;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_num_image)
    TextView tvNumImage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_num_text)
    TextView tvNumText;
    /**
     * A price above zero shows as the fee and sends the user to payment after submitting; zero
     * (also the default when the extra is missing) means free.
     */
    private double questionPrice;
    /**
     * Only changes the submit button label, for example 2 gives the free follow-up text with
     * "(2次)".
     */
    private int questionCount;

    private String doctorId;
    private String doctorName;
    /**
     * The mode comes from these two: answerId non-empty means edit mode; otherwise a non-empty
     * questionId means a follow-up; both empty means a first question.
     */
    private String questionId;
    private String answerId;

    private GrowthRecordPicAdapter picAdapter;
    /**
     * Server ids sent with the edit submission; filled from the loaded answer's images and from
     * each successful upload.
     */
    private ArrayList<String> photoIds = new ArrayList<>();
    /**
     * Ids added to photoIds by the last upload run.
     */
    private ArrayList<String> runUploadedIds = new ArrayList<>();

    // 上传失败列表
    private ArrayList<String> failedPaths = new ArrayList<>();
    // 待传输列表
    private ArrayList<String> pendingPaths = new ArrayList<>();
    // 图片列表
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Number of local pictures at the start of an upload run, used as the denominator in the
     * progress title.
     */
    private int uploadTotal;

    /**
     * Set only in edit mode; when a remote picture is deleted, it is used to map the URL back to
     * its image id.
     */
    private UserAnswerPost answerDetail;
    private PayResultReceiver payReceiver;
    /**
     * Set only after a first-question submission succeeds; its question id takes precedence over
     * the intent's questionId when paying or opening the detail screen.
     */
    private AnswerQuestionRef submitInfo;
    /**
     * Blocks repeated taps while a submission is running; onPostExecute of the text requests sets
     * it back, but the picture upload callback overrides onPostExecute and leaves it alone.
     */
    private boolean submitEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_addquestion);
        super.onCreate(savedInstanceState);
        // 注册支付结果接收者
        IntentFilter intentFilter = new IntentFilter(PayResultReceiver.ACTION);

        // Type 3 is the value payQuestionOrder passes to the payment screen, so only a question
        // payment result opens the detail screen; other payment types are ignored.
        payReceiver = new PayResultReceiver() {
            @Override
            public void payResult(Intent intent) {
                int type = intent.getIntExtra("type", 0);
                if (type == 3) {
                    gotoQuestionDetail();
                }
            }
        };

        // Paired with unregisterReceiver in onDestroy; an Android receiver registered on an
        // activity must be unregistered before the activity is destroyed.
        registerReceiver(payReceiver, intentFilter);

        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("取消");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tbClickListener(v);
            }
        });

        // Fetched at creation so the first-question hint can show the payout amount once it
        // arrives.
        loadVoicePrice();
    }


    @Override
    public void onDestroy() {
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }


    @Override
    protected void initViews() {
        showTitleView().setText("向" + doctorName + "医生提问");

        // The adapter is given picPaths itself, so later changes to that list show up after
        // notifyDataSetChanged.
        picAdapter = new GrowthRecordPicAdapter(activity, picPaths);

        rvPic.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPic.setAdapter(picAdapter);
        rvPic.setNestedScrollingEnabled(false);

        if (questionPrice > 0) {
            // Formats to two decimals, for example 9.9 becomes "¥9.90".
            tvPrice.setText("¥" + String.format("%.2f", questionPrice));
        } else {
            tvPrice.setText("免费");
        }

        if (questionCount > 0) {
            submit.setText("免费追问(" + questionCount + "次)");
        } else {
            submit.setText("提交问题");
        }

        // Picks the hint by mode; only the first-question hint uses voicePrice, and it falls back
        // to a wording without an amount until that value is known.
        if (isNullString(answerId)) {
            if (isNullString(questionId)) {
                if (isNullString(voicePrice)) {
                    etContent.setHint("提问可以选择公开或者私密提问，付费的公开提问每被偷听一次您将获得一定金额哦！");
                } else {
                    etContent.setHint("提问可以选择公开或者私密提问，付费的公开提问每被偷听一次您将获得" + voicePrice + "元哦！");
                }
            } else {
                etContent.setHint("免费提问的追问偷听也将免费哦！");
            }
        } else {
            etContent.setHint("输入问题内容");
            // Edit mode fills the form from the server copy of the answer.
            loadAnswerDetail();
        }
    }

    private void loadAnswerDetail() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                // The cursor is placed at the end of the prefilled text by selecting at its
                // length.
                answerDetail = (UserAnswerPost) resultInfo.getInfo();
                etContent.setText(answerDetail.getUaContent());
                etContent.setSelection(answerDetail.getUaContent().length());
                // The flags are "Y"/"N" strings; any value other than "Y" leaves the box
                // unchecked.
                cbGktw.setChecked("Y".equals(answerDetail.getUaIsOpen()));
                cbTpgk.setChecked("Y".equals(answerDetail.getUaIsImageOpen()));
                // Each existing image adds its URL to picPaths and its id to photoIds together, so
                // kept remote pictures are resubmitted by id and are not uploaded again.
                for (ImageInfo imageInfo : answerDetail.getImages()) {
                    picPaths.add(imageInfo.getQiImageUrl());
                    photoIds.add(imageInfo.getQiId());
                }
                picAdapter.notifyDataSetChanged();
                tvNumImage.setText(picPaths.size() + "/6");
            }
        });
        api.questionAnswer(answerId);
    }

    @Override
    protected void initListeners() {
        // Reads the intent extras that initViews and the submit flow depend on; a missing count or
        // price defaults to 0.
        doctorId = getIntent().getStringExtra("doctorId");
        doctorName = getIntent().getStringExtra("doctorName");
        questionId = getIntent().getStringExtra("questionId");
        answerId = getIntent().getStringExtra("answerId");
        questionCount = getIntent().getIntExtra("questionCount", 0);
        questionPrice = getIntent().getDoubleExtra("questionPrice", 0);

    }

    @Override
    protected void initialize() {

        tvNumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101; the chosen paths come back through onActivityResult.
                Album.album(AddQuestionActivity.this)
                        .title("图库")
                        .camera(true)
                        .selectCount(MAX_PIC_COUNT - picPaths.size())
                        .start(101);
            }
        });

        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        // 添加图片
                        ArrayList<String> formerPics = copyPicPaths();

                        Album.album(AddQuestionActivity.this)
                                .title("图库")
                                .camera(true)
                                .selectCount(MAX_PIC_COUNT - formerPics.size())
                                .start(101);
                        break;
                    case 2:
                        // 大图点击
                        ArrayList<String> oldPicList = copyPicPaths();
                        // Opens a full-screen preview at the tapped position, with selection
                        // turned off, over a copy of the list.
                        Album.gallery(AddQuestionActivity.this)
                                .checkFunction(false)
                                .checkedList(oldPicList)
                                .currentPosition(position)
                                .start();
                        break;
                    default:
                        break;
                }
            }
        });

        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_del:
                        // 删除事件
                        String itemPath = picPaths.remove(position);
                        if (itemPath.startsWith("http") && answerDetail != null) {
                            for (ImageInfo imageInfo : answerDetail.getImages()) {
                                if (imageInfo.getQiImageUrl().equals(itemPath)) {
                                    photoIds.remove(imageInfo.getQiId());
                                    break;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        tvNumImage.setText(picPaths.size() + "/6");
                        break;
                }
            }
        });


        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters of the current text against the 500 shown in the label, for
                // example 12 characters gives "12/500".
                int numText = s.toString().length();
                tvNumText.setText(numText + "/500");
            }
        });

        tvTwxz.setOnClickListener(new View.OnClickListener() {
            // The dialog is created on the first tap and reused after that.
            NoticeDialog noticeDialog;

            @Override
            public void onClick(View v) {
                if (noticeDialog == null) {
                    noticeDialog = new NoticeDialog(activity);
                }
                noticeDialog.show();
            }
        });

    }

    /**
     * Returns a separate list, so the picker and the preview never share the list bound to the
     * adapter.
     */
    private ArrayList<String> copyPicPaths() {
        ArrayList<String> formerPics = new ArrayList<>();

        if (picPaths == null || picPaths.size() == 0) {
            ToastUtils.showShortToast(activity, "图片数据错误");
        } else {
            formerPics.addAll(picPaths);
        }

        return formerPics;
    }

    /**
     * Keeps only non-empty paths that do not start with "http", for example ["http…a.jpg",
     * "/storage/b.jpg"] gives ["/storage/b.jpg"]; remote entries are already on the server.
     */
    private ArrayList<String> getLocalPicPaths() {
        ArrayList<String> formerPics = new ArrayList<>();

        for (String path : picPaths) {
            if (!isNullString(path) && !path.startsWith("http")) {
                formerPics.add(path);
            }
        }

        return formerPics;
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (submitEnabled) {
            // 用户登录

            UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
            // A missing user goes to login before any input is checked or the button is locked.
            if (userProfile == null) {
                startActivity(new Intent(activity, LoginActivity.class));
                return;
            }
            // 文本内容
            String content = etContent.getText().toString();

            if (isNullString(content)) {
                ToastUtils.showShortToast(activity, "请输入提问内容");
                return;
            }

            // Locked only after validation passes, so an empty-content toast leaves the button
            // usable.
            submitEnabled = false;

            String isOpen = cbGktw.isChecked() ? "Y" : "N";
            String isImageOpen = cbTpgk.isChecked() ? "Y" : "N";

            // First questions and follow-ups post the text before uploading, because the upload
            // needs the answer id the server returns; edit mode already has an answerId, so it
            // uploads first and sends the text last.
            if (isNullString(answerId)) {
                if (isNullString(questionId)) {
                    submitQuestion(content, isOpen, isImageOpen);
                } else {
                    appendQuestion(content, isOpen, isImageOpen);
                }
            } else {
                prepareUpload();
                // The text and flags travel through the upload chain so that submitAgainQuestion
                // can send them once the queue is empty.
                uploadNextPic(answerId, content, isOpen, isImageOpen);
            }
        }
    }

    /*
     *  追加等第二次提问
     */
    private void appendQuestion(String content, String isOpen, String isImageOpen) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onPostExecute(ApiService httpFunction, Request request) {
                    super.onPostExecute(httpFunction, request);
                    submitEnabled = true;
                }

                @Override
                public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                    AnswerQuestionRef info = (AnswerQuestionRef) resultInfo.getInfo();
                    prepareUpload();
                    // Text and flags are passed as null because they were already posted; with
                    // this.answerId empty, the chain ends in proceedAfterSubmit.
                    uploadNextPic(info.getAnswerId(), null, null, null);
                }
            });
            api.questionAppend(questionId, content, isOpen, isImageOpen);
        }
    }


    /*
     *  提交第一次提问
     */
    private void submitQuestion(String content, String isOpen, String isImageOpen) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MaternityApi api = new MaternityApi(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, true) {
                @Override
                public void onPostExecute(ApiService httpFunction, Request request) {
                    super.onPostExecute(httpFunction, request);
                    submitEnabled = true;
                }

                @Override
                public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                    submitInfo = (AnswerQuestionRef) resultInfo.getInfo();
                    prepareUpload();
                    uploadNextPic(submitInfo.getAnswerId(), null, null, null);
                }
            });
            // Sends the user id and doctor id along with the content and the two visibility flags.
            api.questionSubmit(userProfile.getId(), doctorId, content, isOpen, isImageOpen);
        }
    }

    /**
     * Resets the state for one upload run. Ids from the previous run are removed from photoIds
     * because the same local files are uploaded again, for example run one adds p1 and p2, then
     * run two removes them before adding fresh ids.
     */
    private void prepareUpload() {
        pendingPaths = getLocalPicPaths();
        uploadTotal = pendingPaths.size();
        failedPaths.clear();
        photoIds.removeAll(runUploadedIds);
        runUploadedIds.clear();
    }

    /**
     * Works as a loop driven by callbacks: each upload success or failure calls this again until
     * pendingPaths is empty, and then the end step runs.
     */
    private void uploadNextPic(String answerId, String content, String isOpen, String isImageOpen) {
        if (pendingPaths.size() == 0) {
            cancelProgressDialog();
            if (failedPaths.size() == 0) {
                // 上传完毕
            }
            // Checks the field, not the parameter, to choose the end step: edit mode sends the
            // text and ids, the other modes go on to payment or the detail screen.
            if (isNullString(this.answerId)) {
                proceedAfterSubmit();
            } else {
                submitAgainQuestion(content, isOpen, isImageOpen);
            }
        } else {
            String localPath = pendingPaths.remove(0);
            // The count is computed after removing the current path, for example total 3 with 2
            // still pending gives "(1/3)".
            String title = "正在上传图片(" + (uploadTotal - pendingPaths.size()) + "/" + uploadTotal + ")....";
            showProgressDialog(title);
            // Compression runs on a separate thread; if it throws, the uncompressed original path
            // is uploaded instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String path = localPath;

                    try {
                        path = PictureCompressor.compressPictureDepthWithSaveDir(localPath, 1280, 960, 80,
                                activity.getExternalCacheDir().getAbsolutePath(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadImage(answerId, path, title, content, isOpen, isImageOpen);
                }
            }).start();
        }
    }

    private void proceedAfterSubmit() {
        // A paid first question pays with the server's new question id and a paid follow-up with
        // the existing one; free submissions broadcast a change and open the detail screen
        // directly.
        if (submitInfo != null && questionPrice > 0) {
            payQuestionOrder(submitInfo.getQuestionId());
        } else if (questionId != null && questionPrice > 0) {
            payQuestionOrder(questionId);
        } else {
            sendBroadcast(new Intent(QuestionResetOrDelSuccessReceiver.ACTION));
            gotoQuestionDetail();
        }
    }

    private void gotoQuestionDetail() {
        // Prefers the id from a fresh submission, otherwise the follow-up's questionId.
        String questionId = submitInfo == null ? this.questionId : submitInfo.getQuestionId();
        Intent intent = new Intent(activity, MyQuestionDetailActivity.class);
        intent.putExtra("id", questionId);
        intent.putExtra("docId", this.doctorId);
        intent.putExtra("docName", this.doctorName);
        startActivity(intent);

        // Reports success to the caller before closing this screen.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void submitAgainQuestion(String content, String isOpen, String isImageOpen) {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
            @Override
            public void onPostExecute(ApiService httpFunction, Request request) {
                super.onPostExecute(httpFunction, request);
                submitEnabled = true;
            }

            @Override
            public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                proceedAfterSubmit();
            }

            @Override
            public void onFailed(ApiService httpFunction, Request request, BaseBean resultInfo, int errCode) {
                // Dismisses the progress dialog before the default failure handling runs.
                cancelProgressDialog();
                super.onFailed(httpFunction, request, resultInfo, errCode);
            }
        });

        // Wraps each remaining photo id in a PhotoRef and sends the list as JSON, so deleted
        // remote pictures and earlier-run ids are left out.
        ArrayList<PhotoRef> photos = new ArrayList<>();
        for (String photoId : photoIds) {
            PhotoRef photoRef = new PhotoRef();
            photoRef.setPhotoId(photoId);
            photos.add(photoRef);
        }
        api.questionAgainSubmit(answerId, content, isOpen, isImageOpen, JsonUtil.ArrayToJson(photos));
    }

    private void uploadImage(String answerId, String path, String title, String content, String isOpen, String isImageOpen) {
        MaternityApi api = new MaternityApi(activity);
        ProgressRequestCallback progressCallback = new ProgressRequestCallback(activity, true) {
            @Override
            public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                // The upload result is the new picture's server id, which is recorded both as
                // attached and as belonging to this run.
                String photoId = (String) resultInfo.getInfo();
                photoIds.add(photoId);
                runUploadedIds.add(photoId);
                uploadNextPic(answerId, content, isOpen, isImageOpen);
            }

            @Override
            public void onFailed(ApiService httpFunction, Request request, BaseBean resultInfo, int errCode) {
                // A failure records the path, which is the compressed path when compression
                // succeeded, and still moves on to the next picture, so one failed picture does
                // not stop the chain.
                failedPaths.add(path);
                uploadNextPic(answerId, content, isOpen, isImageOpen);
                super.onFailed(httpFunction, request, resultInfo, errCode);
            }

            // Replaces the base post-execute step with nothing, so submitEnabled stays false
            // between pictures.
            @Override
            public void onPostExecute(ApiService httpFunction, Request request) {

            }
        };
        // Shows the same "(n/total)" title that uploadNextPic built for this picture.
        progressCallback.setProgressMsg(title);
        api.setOnTaskExecuteListener(progressCallback);
        api.questionImageUpload(answerId, path);
    }


    // 支付问题订单
    private void payQuestionOrder(String questionId) {
        UserProfile userProfile = MaternityMatronApplicationLike.getInstance().getUser();
        if (userProfile == null) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            MatronApiService api = new MatronApiService(activity);
            api.setOnTaskExecuteListener(new ProgressRequestCallback(activity) {
                @Override
                public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                    // Passes the order number, the order amount and type 3 to the payment screen;
                    // the result arrives through the payment broadcast handled in onCreate.
                    QuestionOrder questionOrder = (QuestionOrder) resultInfo.getInfo();
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    intent.putExtra("orderId", questionOrder.getQoOrderNo());
                    intent.putExtra("type", 3);
                    intent.putExtra("useMoney", questionOrder.getQoMoney());
                    startActivityForResult(intent, 0);
                }
            });
            // "LAUNCH" and the null last argument are passed as they stand.
            api.submitQuestionOrder(userProfile.getId(), "LAUNCH", questionId, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result is parsed as an album selection, and the new paths are appended
        // after the existing pictures.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> newPaths = Album.parseResult(data);
            picPaths.addAll(picPaths.size(), newPaths);
            picAdapter.notifyDataSetChanged();
            tvNumImage.setText(picPaths.size() + "/6");
        }
    }


    private void loadVoicePrice() {
        MaternityApi api = new MaternityApi(activity);
        api.setOnTaskExecuteListener(new ProgressRequestCallback(activity, false) {
            @Override
            public void onSuccess(ApiService httpFunction, Request request, BaseBean resultInfo) {
                // Stored in the static field; the hint is updated only in first-question mode,
                // because the other modes set their own hints in initViews.
                voicePrice = ((QuestionSettings) resultInfo.getInfo()).getQsVoicePrice();
                if (isNullString(answerId) && isNullString(questionId)) { // 首次提问状态
                    etContent.setHint("提问可以选择公开或者私密提问，付费的公开提问每被偷听一次您将获得" + voicePrice + "元哦！");
                }
            }
        });
        api.questionSettingInfo();
    }
}
