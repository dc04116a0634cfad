/*
 * Adds an empty-list placeholder to LoggingAdapter. getItemViewType reports TYPE_EMPTY while
 * isEmpty is true, getEmptyView inflates a row sized to the list, and the message text can be
 * changed before or after that row exists.
 */
package com.cyrevo.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.raldeno.maternitymatron_inhabitant.R;

/**
 * List为空时显示空白占位图
 */
public abstract class EmptyViewAdapter extends LoggingAdapter {
    private String emptyString = "列表为空";
    /**
     * Holds the text view of the most recently inflated placeholder, so setEmptyString can update
     * it while it is shown.
     */
    private TextView emptyTextView;

    protected static final int TYPE_EMPTY = 0;
    protected static final int TYPE_NORMAL = 1;

    public EmptyViewAdapter(Context context) {
        super(context);
    }

    public EmptyViewAdapter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * 获取空数据占位符视图
     *
     * @return
     */
    public View getEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_empty, null);
        emptyTextView = (TextView) view.findViewById(R.id.textview);
        emptyTextView.setText(emptyString);
        // Uses the parent's current size so the single placeholder row fills the list; before
        // layout, both values are 0.
        int width = parent.getWidth();
        int height = parent.getHeight();
        android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY
                : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, TYPE_EMPTY and TYPE_NORMAL, so the list recycles placeholder rows and normal
        // rows separately.
        return 2;
    }

    /**
     * 设置空数据提示内容
     *
     * @param resId
     */
    public void setEmptyString(int resId) {
        // Resolves the text through the context, then reuses the string setter to update any row
        // already shown.
        this.emptyString = context.getResources().getString(resId);
        setEmptyString(emptyString);
    }

    /**
     * 设置空数据提示内容
     *
     * @param emptyString
     */
    public void setEmptyString(String emptyString) {
        if (emptyTextView != null) {
            emptyTextView.setText(emptyString);
        }
        this.emptyString = emptyString;
    }
}
