/*
 * Shows an exam as swipeable pages, one per Question, each with the stem, its type name and an
 * inner option list backed by ItemExamAdapter. instantiateItem builds each page from the
 * Question's answered flag and selected option id. A tap on an option is accepted only while the
 * question is unanswered. It writes the choice into the Question, switches the inner adapter to
 * answered mode, reveals the correct-answer and analysis views, and then reports the question id
 * and option id through OnItemClickListener.
 */
package com.raldeno.maternitymatron_inhabitant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam pager with one page per question. Answer state lives in each Question, not in the page
 * views, so a page rebuilt after being swiped away shows the same state.
 */
public class ExamQuestionAdapter extends PagerAdapter {

    /**
     * Backing list, held by reference and read directly by getCount and instantiateItem, so the
     * caller must call notifyDataSetChanged on this adapter after changing it.
     */
    private List<Question> datas;
    private Context mContext;
    /**
     * Optional; while null, option taps still record the answer but nobody is notified.
     */
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ExamQuestionAdapter(Context applicationContext, List<Question> items) {
        datas = items;
        mContext = applicationContext;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the page key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent so it can be added to the container by hand on the next line;
        // destroyItem removes it again.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_exam, null);
        container.addView(inflate);
        final Question examBean = datas.get(position);
        TextView tvType = (TextView) inflate.findViewById(R.id.tv_item_type);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_item_title);
        RecyclerView rvItem = (RecyclerView) inflate.findViewById(R.id.rv_item);
        final LinearLayout llAnswer = (LinearLayout) inflate.findViewById(R.id.ll_item_answer);
        final TextView tvAnswer = (TextView) inflate.findViewById(R.id.tv_item_answer);
        final TextView tvAnalysis = (TextView) inflate.findViewById(R.id.tv_item_analysis);
        // A question with no type shows an empty label instead of calling getEtName on null.
        if(examBean.getType() == null){
            tvType.setText("");
        }else{
            tvType.setText(examBean.getType().getEtName());
        }
        tvTitle.setText(examBean.getEiTitle());
        // An answered question shows its answer block immediately, because a page swiped away and
        // back is rebuilt from the Question alone.
        if (examBean.isAlreadyDo()) {
            llAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.VISIBLE);
            tvAnalysis.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Collects the flag of every option marked "Y" and joins the flags with "、". For
            // example, correct flags A and C give "答案:A、C", and no correct options give just
            // "答案:".
            List<String> rightKey = new ArrayList<>();
            for (Question.ExamOption answersBean : examBean.getAnswers()){
                if("Y".equals(answersBean.getEaIsCorrect())){
                    rightKey.add(answersBean.getEaFlag());
                }
            }
            for (int i =0;i<rightKey.size();i++){
                stringBuilder.append(rightKey.get(i));
                if(i!= (rightKey.size()-1)){
                    stringBuilder.append("、");
                }
            }
            tvAnswer.setText("答案:"+stringBuilder.toString());
            tvAnalysis.setText(examBean.getEiAnswerDesc());
        } else {
            llAnswer.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.GONE);
            tvAnalysis.setVisibility(View.GONE);
        }
        final ItemExamAdapter adapter = new ItemExamAdapter(examBean.getAnswers());
        // The inner adapter takes the answered flag and selected id from the Question, so a
        // rebuilt page highlights the same choice.
        adapter.setAlreadyDo(examBean.isAlreadyDo());
        adapter.setSelEaid(examBean.getSelEaId());
        // Vertical scrolling is turned off so the option list does not scroll on its own inside
        // the page.
        rvItem.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first tap counts; once alreadyDo is set, later taps on this question
                // are ignored, both here and on rebuilt pages.
                if(!examBean.isAlreadyDo()) {
                    Question.ExamOption item = (Question.ExamOption) adapter.getItem(position);
                    String selEaId = item.getEaId();
                    // The Question is updated before the view, so the choice survives the page
                    // being destroyed. The inner adapter then gets the same values and is redrawn
                    // by notifyDataSetChanged below.
                    examBean.setSelEaId(selEaId);
                    examBean.setAlreadyDo(true);
                    examBean.setSelAnswer(item);
                    ((ItemExamAdapter)adapter).setAlreadyDo(true);
                    ((ItemExamAdapter)adapter).setSelEaid(selEaId);
                    llAnswer.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    tvAnalysis.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    List<String> rightKey = new ArrayList<>();
                    for (Question.ExamOption answersBean : examBean.getAnswers()){
                        if("Y".equals(answersBean.getEaIsCorrect())){
                            rightKey.add(answersBean.getEaFlag());
                        }
                    }
                    for (int i =0;i<rightKey.size();i++){
                        stringBuilder.append(rightKey.get(i));
                        if(i!= (rightKey.size()-1)){
                            stringBuilder.append("、");
                        }
                    }
                    tvAnswer.setText("答案:"+stringBuilder.toString());
                    tvAnalysis.setText(examBean.getEiAnswerDesc());
                    adapter.notifyDataSetChanged();
                    // Fires only after the page has switched to answered mode, passing the
                    // question id and the chosen option id.
                    if(onItemClickListener!=null){
                        onItemClickListener.OnItemClickListener(examBean.getEiId(),selEaId);
                    }
                }
            }
        });
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener{
        void OnItemClickListener(String questionId,String answerId);
    }
}
