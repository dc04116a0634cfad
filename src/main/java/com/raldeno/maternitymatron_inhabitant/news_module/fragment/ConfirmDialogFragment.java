/*
 * Shows a confirm dialog with an optional title, a message and up to two buttons, all read from
 * its arguments. newInstance packs the texts and style into the argument Bundle, onCreate copies
 * them into fields, and onCreateView builds the view from those fields, hiding the title or any
 * button whose text is empty. Button taps go to a DialogClickListener set through setListener and
 * are ignored when none is set.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.cyrevo.framework.util.ScreenUtils;

public class ConfirmDialogFragment extends DialogFragment {


    private Button leftButton;
    private Button rightButton;

    /**
     * Values for the style argument; any other value leaves the message with the layout's own
     * gravity.
     */
    public static final int STYLE_CENTER = 0; //  居中显示的提示
    public static final int STYLE_LEFT = 1; //  居左显示
    private String content;
    private String leftText ;
    private String rightText ;
    private String title;
    /**
     * Held only in this field and not in the arguments, so every new instance the framework
     * creates needs it set again.
     */
    private DialogClickListener listener; // 按钮回调接口
    private int gravityStyle;  //  文字的位置样式
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written by newInstance; arguments must be present, so instances
        // should be made through newInstance.
        content = getArguments().getString("content");
        leftText = getArguments().getString("leftString");
        rightText = getArguments().getString("rightString");
        title = getArguments().getString("title");
        // A missing style falls back to 0, which is STYLE_CENTER.
        gravityStyle = getArguments().getInt("style",0);
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public static final ConfirmDialogFragment newInstance(String title,String content,String leftString,String rightString,int style){
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("content",content);
        args.putString("leftString",leftString);
        args.putString("rightString",rightString);
        args.putInt("style",style);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The title bar must be removed before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        View mRootView = inflater.inflate(R.layout.layout_news_dialog,container);
        TextView contentTv = (TextView) mRootView.findViewById(R.id.tv_dialog_content);
        TextView titleTV = (TextView) mRootView.findViewById(R.id.tv_dialog_title);
        // A null or empty title makes the title view GONE, so it takes no space.
        if (title != null && !"".equals(title)){
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }else{
            titleTV.setVisibility(View.GONE);
        }
        contentTv.setText(content);
        if (gravityStyle == STYLE_LEFT){
            contentTv.setGravity(Gravity.LEFT);
        }else if(gravityStyle == STYLE_CENTER){
            contentTv.setGravity(Gravity.CENTER);
        }
        leftButton = (Button) mRootView.findViewById(R.id.btn_dialog_left);
        rightButton = (Button) mRootView.findViewById(R.id.btn_dialog_right);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button; a click
        // handler is attached only when the button is shown.
        if (TextUtils.isEmpty(leftText)){
            leftButton.setVisibility(View.GONE);
        }else{
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the view is built still
                    // receives the tap.
                    if (listener!=null) listener.leftClick(v);
                }
            });
        }

        if (TextUtils.isEmpty(rightText)){
            rightButton.setVisibility(View.GONE);
        }else{
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener !=null) listener.rightClick(v);
                }
            });
        }
        ViewGroup.LayoutParams params = new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the screen width minus 8dp on each side; for example, where 8dp is 24px, a
        // 1080px screen gives 1080 - 48 = 1032px.
        params.width = ScreenUtils.getWidth(getActivity()) -  DensityUtils.dip2px(getActivity(),8f) * 2;
        mRootView.setLayoutParams(params);
        return mRootView;
    }

    public interface DialogClickListener{
        void leftClick(View v);
        void rightClick(View v);
    }

}
