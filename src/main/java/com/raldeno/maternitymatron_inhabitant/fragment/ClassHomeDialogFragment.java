/*
 * Shows a generic confirmation dialog with a message and up to two buttons, configured through
 * newInstance arguments read in onCreate. The style value picks the layout and the left button's
 * look. Any button whose text is empty is hidden and gets no click handler. Both buttons only
 * forward clicks to the OnclickListener.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

public class ClassHomeDialogFragment extends DialogFragment {
    /**
     * The values are only compared for equality in onCreateView; NORMAL, or any other number, gets
     * the default layout and the filled left button.
     */
    public final static int DIALOG_STYLE_NORMAL=346;
    public final static int DIALOG_STYLE_LEFT=775;
    public final static int DIALOG_STYLE_CONTENT=789;

    private Button btnLeft;
    private Button btnRight;
    private OnclickListener listener;
    private CharSequence content;
    private String leftString;
    private String rightString;
    private int style;
    /**
     * Controls whether a tap outside the dialog cancels it.
     */
    private boolean cancledOnOutSide;

    public OnclickListener getListener() {
        return listener;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.content = getArguments().getCharSequence("content");
        this.leftString = getArguments().getString("leftString");
        this.rightString= getArguments().getString("rightString");
        this.style= getArguments().getInt("style");
        // The four-argument newInstance stores no flag, so this falls back to true and outside
        // taps cancel the dialog.
        this.cancledOnOutSide = getArguments().getBoolean("cancledOnOutSide",true);
    }

    /**
     * Leaves out cancledOnOutSide, which therefore defaults to true in onCreate.
     */
    public static final ClassHomeDialogFragment newInstance(CharSequence content, String leftString,String rightString,int style){
        ClassHomeDialogFragment classHomeDialogFragment =new ClassHomeDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putCharSequence("content", content);
        bundle.putString("leftString",leftString);
        bundle.putString("rightString",rightString);
        bundle.putInt("style",style);
        classHomeDialogFragment.setArguments(bundle);
        return classHomeDialogFragment;
    }

    public static final ClassHomeDialogFragment newInstance(CharSequence content, String leftString,String rightString,int style,boolean cancledOnOutSide){
        ClassHomeDialogFragment classHomeDialogFragment =new ClassHomeDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putCharSequence("content", content);
        bundle.putString("leftString",leftString);
        bundle.putString("rightString",rightString);
        bundle.putInt("style",style);
        bundle.putBoolean("cancledOnOutSide",cancledOnOutSide);
        classHomeDialogFragment.setArguments(bundle);
        return classHomeDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancledOnOutSide);
        View view;
        // Only DIALOG_STYLE_CONTENT uses layout_dialog2; both layouts must provide the same view
        // ids looked up below.
        if(style==DIALOG_STYLE_CONTENT){
            view = inflater.inflate(R.layout.layout_dialog2, container);
        }else{
            view = inflater.inflate(R.layout.layout_dialog, container);
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(content);
        btnLeft = (Button) view.findViewById(R.id.btn_dialog_left);
        // LEFT gives the left button green text on the plain green shape; every other style gives
        // white text on the filled green background.
        if(style==DIALOG_STYLE_LEFT){
            btnLeft.setBackgroundResource(R.drawable.shape_10_green);
            btnLeft.setTextColor(getResources().getColor(R.color.textGreen));
        }else{
            btnLeft.setBackgroundResource(R.drawable.shape_10_green_background);
            btnLeft.setTextColor(Color.WHITE);
        }
        btnRight = (Button) view.findViewById(R.id.btn_dialog_right);
        // A null or empty label hides the button and registers no click handler, so a one-button
        // dialog is made by passing an empty string for either side.
        if(TextUtils.isEmpty(leftString)){
            btnLeft.setVisibility(View.GONE);
        }else{
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftString);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.leftClick(v);
                    }
                }
            });
        }
        if(TextUtils.isEmpty(rightString)){
            btnRight.setVisibility(View.GONE);
        }else{
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightString);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.rightClick(v);
                    }
                }
            });

        }
        return view;
    }


    /**
     * Neither callback dismisses the dialog; the implementer has to do it if needed.
     */
    public interface OnclickListener{
        void leftClick(View v);
        void rightClick(View v);
    }
}
