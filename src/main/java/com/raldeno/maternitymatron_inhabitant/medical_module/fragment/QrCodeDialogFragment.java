/*
 * Shows a dialog with a title and a square QR code image. onCreate reads the title and content
 * arguments and converts 200 dp to pixels. onCreateView encodes the content into a bitmap with a
 * logo, and onDestroyView recycles that bitmap. A new bitmap is made each time the view is
 * created.
 */
package com.raldeno.maternitymatron_inhabitant.medical_module.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.DensityUtils;
import com.raldeno.maternitymatron_inhabitant.utils.QrCodeGenerator;

/**
 * 扫码dialog
 */

public class QrCodeDialogFragment extends DialogFragment {

    /**
     * Create this fragment through this factory, because onCreate reads both values from
     * getArguments, which would otherwise be null.
     */
    public static final QrCodeDialogFragment newInstance(String title, String content) {
        QrCodeDialogFragment fragment = new QrCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }
    private String title;
    private String content;
    private int qrSize;
    private Bitmap qrBitmap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        // The same pixel size is used for width and height, so the code stays square at 200 dp on
        // any screen density.
        qrSize = DensityUtils.dip2px(getContext(), 200.0F);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed before inflating, because a window feature must be requested
        // before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_orcode_dialog_fragment, container);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_orc = (ImageView) view.findViewById(R.id.iv_orc);
        QrCodeGenerator qrCreator = new QrCodeGenerator();
        // The encoded text is the content with the fixed "fybb:" prefix.
        qrBitmap = qrCreator.generateORCode(getContext(), "fybb:" + content, qrSize, qrSize, true, R.mipmap.orcode_logo);
        iv_orc.setImageBitmap(qrBitmap);
        tv_title.setText(title);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Recycling frees the pixels of a bitmap no longer shown, and setting the field to null
        // stops a second recycle.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        super.onDestroyView();
    }
}
