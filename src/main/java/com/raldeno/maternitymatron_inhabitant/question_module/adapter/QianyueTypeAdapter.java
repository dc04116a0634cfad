/*
 * Shows service templates as a selectable grid of three per row. The last item is a custom entry
 * with an EditText for a number of times, whose price is worked out from the first template's unit
 * price. Selection is kept in each template's checked flag with at most one set, and every change
 * goes to OnTypeChangeListener, which receives null when the choice is cleared. The adapter is its
 * own item click listener, touch listener and text watcher. Binding the last item stores
 * lastItemLayout, priceView and editText, which onTouch, afterTextChanged and onItemClick use
 * later, so the last item must be bound before those run.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.question_module.model.ServiceTemplate;

import java.util.List;

public class QianyueTypeAdapter extends BaseQuickAdapter<ServiceTemplate, BaseViewHolder> implements TextWatcher, View.OnTouchListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private OnTypeChangeListener listener;
    /**
     * Layout of the most recently bound checked item. onTouch resets its background directly
     * without rebinding.
     */
    private ConstraintLayout checkedLayout;
    /**
     * Layout of the custom last item, stored when it is bound.
     */
    private ConstraintLayout lastItemLayout;

    public QianyueTypeAdapter(Context context, @Nullable List<ServiceTemplate> data, OnTypeChangeListener listener) {
        super(R.layout.item_question_qianyuetype, data);
        this.context = context;
        this.listener = listener;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceTemplate item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder holder, ServiceTemplate item) {
        ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.cl);
        // Sizing and alignment are set per position so the items form a three-column grid inside
        // each ConstraintLayout.
        int position = holder.getAdapterPosition();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        if (lp == null) lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        float density = context.getResources().getDisplayMetrics().density;
        // Width is the screen width minus 40dp, divided by three. For example, 1080 px at density
        // 3 gives (1080 - 120) / 3 = 320 px.
        lp.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - 40 * density) / 3);
        // The first row (positions 0 to 2) has no top margin; later rows get 10dp.
        if (position / 3 == 0) {
            lp.topMargin = 0;
        } else {
            lp.topMargin = (int) (10 * density);
        }
        // Column 0 is pinned left, column 1 is centred by pinning both sides, and column 2 is
        // pinned right.
        if (position % 3 == 0) {
            lp.leftToLeft = ConstraintSet.PARENT_ID;
            lp.rightToRight = ConstraintSet.UNSET;
        } else if (position % 3 == 1) {
            lp.leftToLeft = ConstraintSet.PARENT_ID;
            lp.rightToRight = ConstraintSet.PARENT_ID;
        } else if (position % 3 == 2) {
            lp.leftToLeft = ConstraintSet.UNSET;
            lp.rightToRight = ConstraintSet.PARENT_ID;
        }
        layout.setLayoutParams(lp);

        ServiceTemplate.ServiceSpec specification = item.getSetting();
        // The last template is the custom one: its name label is replaced by the editable count
        // field.
        if (position == getData().size() - 1) {
            holder.setVisible(R.id.month, false);
            holder.setVisible(R.id.et_month, true);
            holder.getView(R.id.et_month).setOnTouchListener(this);
            holder.setTag(R.id.et_month, item);
            lastItemLayout = (ConstraintLayout) holder.getView(R.id.cl);
            priceView = holder.getView(R.id.price);
            editText = (EditText) holder.getView(R.id.et_month);
            // The watcher is removed while the text is set and added back afterwards. Otherwise
            // binding would trigger afterTextChanged, recompute the price and call the listener.
            editText.removeTextChangedListener(this);
            // A count of 0 means nothing has been entered, so the custom label and an empty field
            // are shown.
            if (item.getSptTimes() == 0) {
                holder.setText(R.id.price, "自定义");
                holder.setText(R.id.et_month, "");
            } else {
                holder.setText(R.id.price, "¥" + String.format("%.2f", specification.getSpsPrice()));
                holder.setText(R.id.et_month, item.getSptTimes() + "");
            }
            editText.addTextChangedListener(this);
        } else {
            holder.setText(R.id.price, "¥" + String.format("%.2f", specification.getSpsPrice()));
            holder.setText(R.id.month, item.getSptName());
            holder.setGone(R.id.month, true);
            holder.setGone(R.id.et_month, false);
        }

        // Background shows selection; the checked layout is stored for onTouch.
        if (item.isChecked()) {
            checkedLayout = (ConstraintLayout) holder.getView(R.id.cl);
            holder.setBackgroundRes(R.id.cl, R.mipmap.qy_xuanzhe2);
        } else {
            holder.setBackgroundRes(R.id.cl, R.mipmap.qy_xuanzhe);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceTemplate template = getItem(position);
        if (template.isChecked()) {
            template.setChecked(false);
            if (listener != null) listener.onTypeChange(null);
        } else {
            for (ServiceTemplate temp : getData()) {
                temp.setChecked(false);
            }
            template.setChecked(true);
            if (listener != null) listener.onTypeChange(template);
        }
        notifyDataSetChanged();
        int lastPosition = getData().size() - 1;
        ServiceTemplate temp = getData().get(lastPosition);
        // The keyboard is hidden only when the tapped item is not the custom last one, using the
        // EditText stored at bind time.
        if (!template.equals(temp)) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ServiceTemplate item = (ServiceTemplate) v.getTag();
        for (ServiceTemplate temp : getData()) {
            temp.setChecked(false);
        }
        item.setChecked(true);
        if (checkedLayout != null) checkedLayout.setBackgroundResource(R.mipmap.qy_xuanzhe);
        lastItemLayout.setBackgroundResource(R.mipmap.qy_xuanzhe2);
        if (listener != null) listener.onTypeChange(item);
        return false;
    }

    private TextView priceView;
    private EditText editText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty or non-numeric text parses to 0. The custom price is the first template's price
        // divided by its times, multiplied by the count: price 300 for 3 times and a count of 5
        // gives 100 × 5 = 500, shown as "¥500.00".
        int lastPosition = getData().size() - 1;
        ServiceTemplate top = getData().get(0);
        ServiceTemplate last = getData().get(lastPosition);
        String text = s.toString();
        int month = 0;
        try {
            month = Integer.parseInt(text);
        } catch (Exception e) {
        }
        last.setSptTimes(month);
        last.getSetting().setSpsPrice(top.getSetting().getSpsPrice() / top.getSptTimes() * month);
        // The custom item takes the first template's spec id, so it carries the same specification
        // as the priced base.
        last.getSetting().setSpsId(top.getSetting().getSpsId());
        if (last.getSptTimes() == 0) {
            priceView.setText("自定义");
        } else {
            priceView.setText("¥" + String.format("%.2f", last.getSetting().getSpsPrice()));
        }
        // The custom item is reported after every edit, even when the count is 0.
        if (listener != null) listener.onTypeChange(last);
    }

    /**
     * Receives the newly selected template, or null when the selection is cleared.
     */
    public interface OnTypeChangeListener {
        void onTypeChange(ServiceTemplate template);
    }
}
