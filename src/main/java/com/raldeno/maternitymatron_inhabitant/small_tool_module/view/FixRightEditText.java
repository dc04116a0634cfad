/*
 * Keeps a fixed suffix, rightText, at the end of the edit text's content and lets the caret move
 * only within the editable part before it. The suffix comes from the first attribute of the
 * FixRightEditText styleable or from setRightText, and getInputText and setInputText read and
 * write the text ahead of it.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.raldeno.maternitymatron_inhabitant.R;

/**
 * 固定右字符串的EditText
 */
public class FixRightEditText extends AppCompatEditText {
    private String rightText;
    /**
     * Replaces the whole current text with the suffix alone, so any typed input is dropped.
     */
    public void setRightText(String rightText) {
        this.rightText=rightText;
        this.setText(rightText);
    }
    public FixRightEditText(Context context) {
        this(context, null);
    }

    public FixRightEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public FixRightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs, defStyle);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attributeSet, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FixRightEditText, defStyle, 0);
        // Null when the attribute is unset, in which case no suffix is kept.
        rightText = typedArray.getString(0);
        typedArray.recycle();
        this.setText(rightText);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int maxSelect = rightText != null ?rightText.length() : 0;

        // With rightText "kg" and text "12kg" the limit is 4 - 2 = 2, so a caret at 4 is moved to
        // 2. setSelection comes back here with selEnd 2, which passes the check.
        if (selEnd > getText().length() - maxSelect) {//如果当前选择位置已经超出了可以选中的最大范围，那么将自动选中到最后一个可选位置
            setSelection(getText().length() - maxSelect);
        }

        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * 获取可以输入文字的内容
     */
    public String getInputText() {

        int maxSelect = rightText!= null ?rightText.length() : 0;

        // Drops the last rightText.length() characters without checking that they match the
        // suffix, and needs the text to be at least that long.
        return getText().toString().substring(0, getText().length() - maxSelect);
    }

    public void setInputText(String inputText) {
        if (inputText == null) {
            inputText = "";
        }

        setText(inputText + (rightText != null ? rightText : ""));

        setSelection(inputText.length());
    }
}
