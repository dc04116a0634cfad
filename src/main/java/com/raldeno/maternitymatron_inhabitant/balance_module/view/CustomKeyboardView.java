/*
 * Inflates the keyboard layout into this LinearLayout and turns taps on its keys into calls on one
 * registered OnKeyboardClickListener. initView makes this view the click handler of each direct
 * child of the layout's root group. onClick then sends a TextView key's label to onClick, and the
 * ImageView iv_key_11 to onRemoved.
 */
package com.raldeno.maternitymatron_inhabitant.balance_module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

/**
 * 类CustomKeyboardView  自定义软键盘
 *
 */
public class CustomKeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setOnKeyboardClickListener is called; taps that arrive before then are dropped.
     */
    private OnKeyboardClickListener keyListener;
    public  void setOnKeyboardClickListener(OnKeyboardClickListener listener){
        this.keyListener = listener;
    }
    public CustomKeyboardView(Context context) {
        super(context);
        initView(context);
    }

    public CustomKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        View v = inflate(context, R.layout.layout_key_board,this);
        ViewGroup root = (ViewGroup) v.findViewById(R.id.root);
        // Only direct children of root get the listener, so a key nested inside another group in
        // the layout would not report taps.
        for(int i=0;i<root.getChildCount();i++){
            root.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if(v instanceof TextView){
            String text = ((TextView)v).getText().toString();
            // A key whose text is empty sends nothing.
            if(text!=null && text.length()>0){
                if(keyListener!=null)keyListener.onClick(text);
            }
        }else if(v instanceof ImageView){
            // ImageViews with any other id are ignored.
            switch (v.getId()){
                case R.id.iv_key_11:
                    if(keyListener!=null)keyListener.onRemoved();
                    break;
            }
        }
    }

    public interface OnKeyboardClickListener{
        /**
         * 按下按键
         * @param string 按键上的文字
         */
        void onClick(String string);

        /**
         * 删除
         */
        void onRemoved();
    }
}
