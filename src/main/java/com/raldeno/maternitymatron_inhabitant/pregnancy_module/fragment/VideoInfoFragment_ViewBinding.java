/*
 * Binds the video detail fragment's views. The constructor looks up each required view by id and
 * stores it into the fragment's field. It also gives five clickable views a listener that forwards
 * to onViewClicked, which picks the action by view id. Views that are both fields and click
 * targets are looked up once and cast, while tv_xpl and tv_share get only a click listener. unbind
 * clears every field and listener and may run only once.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.NoControlVideoPlayerStandard;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.VideoControlView;

public class VideoInfoFragment_ViewBinding implements Unbinder {
    private VideoInfoFragment target;

    /**
     * Held only so unbind can remove the click listeners; they cover the same five ids listed in
     * onViewClicked's OnClick annotation.
     */
    private View viewTvCountMessage;
    private View viewTvXpl;
    private View viewTvShare;
    private View viewVcv;
    private View viewIvAvatar;

    @UiThread
    public VideoInfoFragment_ViewBinding(final VideoInfoFragment target, View source) {
        this.target = target;

        View view;
        target.videoPlayLive = Utils.findRequiredViewAsType(source, R.id.video_play_live, "field 'videoPlayLive'", NoControlVideoPlayerStandard.class);
        // For a view that is both a field and a click target, one lookup is cast to the field type
        // and reused for the listener. castView fails with the field name if the layout's view has
        // the wrong class.
        view = Utils.findRequiredView(source, R.id.tv_count_message, "field 'tvCountMessage' and method 'onViewClicked'");
        target.tvCountMessage = Utils.castView(view, R.id.tv_count_message, "field 'tvCountMessage'", TextView.class);
        viewTvCountMessage = view;
        // Every one of the five listeners wraps its call in ButterKnife's
        // DebouncingOnClickListener and forwards to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountLike = Utils.findRequiredViewAsType(source, R.id.tv_count_like, "field 'tvCountLike'", TextView.class);
        target.tvCountStore = Utils.findRequiredViewAsType(source, R.id.tv_count_store, "field 'tvCountStore'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // clBottom is kept as a plain View because the fragment only toggles its visibility.
        target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
        view = Utils.findRequiredView(source, R.id.vcv, "field 'vcv' and method 'onViewClicked'");
        target.vcv = Utils.castView(view, R.id.vcv, "field 'vcv'", VideoControlView.class);
        viewVcv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
        // These two ids need no field on the fragment, but a missing id still fails the binding
        // with the method name in the message.
        view = Utils.findRequiredView(source, R.id.tv_xpl, "method 'onViewClicked'");
        viewTvXpl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoInfoFragment target = this.target;
        // A second unbind is refused with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the check above catches any later call.
        this.target = null;

        target.videoPlayLive = null;
        target.tvCountMessage = null;
        target.tvCountLike = null;
        target.tvCountStore = null;
        target.tvDesc = null;
        target.clBottom = null;
        target.vcv = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCare = null;

        // Listeners are removed so the views no longer call into the fragment after unbinding.
        viewTvCountMessage.setOnClickListener(null);
        viewTvCountMessage = null;
        viewVcv.setOnClickListener(null);
        viewVcv = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewTvXpl.setOnClickListener(null);
        viewTvXpl = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
    }
}
