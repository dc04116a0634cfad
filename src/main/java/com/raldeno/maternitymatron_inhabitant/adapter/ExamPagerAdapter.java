/*
 * Builds one pager page per exam question, showing the question's type and title and listing its
 * answer options in a non-scrolling RecyclerView driven by ItemExamAdapter. A question can be
 * answered once. The first option tap records the choice on the Question object itself, marks the
 * question done, reveals an answer block listing every option flagged correct, and notifies the
 * registered ExamItemClickListener. Because this state lives on the shared Question objects, a
 * page rebuilt later by instantiateItem shows the answered state again.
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
 * 试题的viewPager适配器
 */
public class ExamPagerAdapter extends PagerAdapter {

    /**
     * Question list shared with the caller; instantiateItem reads these objects and also writes
     * the selected answer back onto them, so the caller sees each selection.
     */
    private List<Question> items;

    private Context context;

    /**
     * Called once per question, on its first option tap, with the question id and the id of the
     * chosen option.
     */
    public interface ExamItemClickListener {
        public void OnItemClickListener(String eiId, String eaId);
    }

    private ExamItemClickListener clickListener;

    public ExamItemClickListener getOnItemClickListener() {
        return clickListener;
    }

    public void setOnItemClickListener(ExamItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public ExamPagerAdapter(Context context, List<Question> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per question, with no looping; items must not be null.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam, null);
        // The same view is returned below and serves as the page key that isViewFromObject
        // compares against.
        container.addView(view);

        final Question question = items.get(position);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_item_type);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_item_title);
        RecyclerView rv_item = (RecyclerView) view.findViewById(R.id.rv_item);

        final LinearLayout ll_item_answer = (LinearLayout) view.findViewById(R.id.ll_item_answer);
        final TextView tv_item_answer = (TextView) view.findViewById(R.id.tv_item_answer);
        final TextView tv_item_analysis = (TextView) view.findViewById(R.id.tv_item_analysis);

        // A missing type shows an empty label instead of failing on getEtName.
        if (question.getType() == null) {
            tv_type.setText("");
        } else {
            tv_type.setText(question.getType().getEtName());
        }
        tv_title.setText(question.getEiTitle());

        // A page rebuilt after scrolling away restores its answered state from the Question
        // object.
        if (question.isAlreadyDo()) {
            ll_item_answer.setVisibility(View.VISIBLE);
            tv_item_answer.setVisibility(View.VISIBLE);
            tv_item_analysis.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            List<String> correctFlags = new ArrayList<>();
            // Collects the flag of each option whose EaIsCorrect is exactly "Y". For example,
            // options A(Y), B(N) and C(Y) give "答案:A、C", and with no correct option the text is
            // just "答案:".
            for(Question.ExamOption answer:question.getAnswers()){
                if("Y".equals(answer.getEaIsCorrect())){
                    correctFlags.add(answer.getEaFlag());
                }
            }
            for (int i = 0; i < correctFlags.size(); i++) {
                builder.append(correctFlags.get(i));
                // The separator goes between flags only, never after the last one.
                if (i != correctFlags.size() - 1) {
                    builder.append("、");
                }
            }
            tv_item_answer.setText("答案:" + builder.toString());
            tv_item_analysis.setText(question.getEiAnswerDesc());
        } else {
            ll_item_answer.setVisibility(View.GONE);
            tv_item_answer.setVisibility(View.GONE);
            tv_item_analysis.setVisibility(View.GONE);
        }
        final ItemExamAdapter adapter = new ItemExamAdapter(question.getAnswers());
        adapter.setAlreadyDo(question.isAlreadyDo());
        adapter.setSelEaid(question.getSelEaId());
        // Vertical scrolling is disabled so the option list lays out at full height inside the
        // page instead of scrolling on its own.
        rv_item.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_item.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Taps after the first are ignored, so the selection cannot change once made.
                if (!question.isAlreadyDo()) {
                    Question.ExamOption result = (Question.ExamOption) adapter1.getItem(position);
                    String eiId = result.getEaId();

                    // eiId holds the tapped option's EaId here, and it is stored as the question's
                    // selected option.
                    question.setSelEaId(eiId);
                    question.setAlreadyDo(true);
                    question.setSelAnswer(result);

                    ((ItemExamAdapter) adapter1).setAlreadyDo(true);
                    ((ItemExamAdapter) adapter1).setSelEaid(eiId);

                    // Repeats the reveal from the already-answered branch, because this page is
                    // already on screen and will not be re-instantiated.
                    ll_item_answer.setVisibility(View.VISIBLE);
                    tv_item_answer.setVisibility(View.VISIBLE);
                    tv_item_analysis.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    List<String> correctFlags = new ArrayList<>();
                    for(Question.ExamOption answer:question.getAnswers()){
                        if("Y".equals(answer.getEaIsCorrect())){
                            correctFlags.add(answer.getEaFlag());
                        }
                    }
                    for (int i = 0; i < correctFlags.size(); i++) {
                        builder.append(correctFlags.get(i));
                        if (i != correctFlags.size() - 1) {
                            builder.append("、");
                        }
                    }
                    tv_item_answer.setText("答案:" + builder.toString());
                    tv_item_analysis.setText(question.getEiAnswerDesc());

                    // Redraws the option rows so they reflect the answered flag and selected id
                    // just passed to the adapter.
                    adapter1.notifyDataSetChanged();
                    // The listener is optional. It receives the question's EiId first and the
                    // selected option's id second.
                    if (clickListener != null) {
                        clickListener.OnItemClickListener(question.getEiId(), eiId);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
