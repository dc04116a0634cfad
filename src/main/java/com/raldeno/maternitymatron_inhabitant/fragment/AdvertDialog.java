/*
 * Shows one network image as an untitled advert dialog with a transparent background and a delete
 * icon. newInstance stores the image path in the arguments, onCreate reads it back, and
 * onCreateView loads the image into the layout. onCreateView also forwards taps on the delete icon
 * and on the image to the listener set through setOnDelClickListener. The dialog never dismisses
 * itself on either tap, so the listener decides what each tap does.
 */
package com.raldeno.maternitymatron_inhabitant.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

public class AdvertDialog extends DialogFragment {

    /**
     * Receives delete and image taps; when it is null, both taps are ignored.
     */
    private AdvertDialogListener listener;
    private String imagePath;

    public AdvertDialogListener getOnDelClickListener() {
        return listener;
    }

    public void setOnDelClickListener(AdvertDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments bundle built by newInstance; a dialog created any other way has
        // no arguments here.
        imagePath = getArguments().getString("path");

    }

    public static final AdvertDialog newInstance(String path) {

        AdvertDialog dialog = new AdvertDialog();

        Bundle bundle = new Bundle();

        bundle.putString("path", path);

        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent colour replaces the window background, so only the inflated layout's
        // own drawing shows around the image.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // An outside touch does not close the advert, so the user has to use the delete icon or
        // the back key.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_system_main_advert, container);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_advert);
        ImageView delView = (ImageView) view.findViewById(R.id.iv_item_del);

        // The path read in onCreate is handed to the image loader as the source for the advert
        // picture.
        NetImageLoader.getInstance().loadImageFromNet(getContext(), imageView, imagePath, -1);


        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelClickListener();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onImageClickListener();
            }
        });

        return view;
    }

    public interface AdvertDialogListener {
        void onDelClickListener();

        void onImageClickListener();
    }
}
