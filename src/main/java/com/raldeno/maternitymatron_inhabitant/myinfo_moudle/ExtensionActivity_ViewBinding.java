/*
 * Binds thirteen views of an ExtensionActivity and wires the previous and next text views to its
 * onViewClicked(View), which receives the tapped view so one handler can serve both. The other
 * eleven views are plain fields for the activity to fill. unbind() nulls every field, then uses
 * the two privately kept views to drop their listeners, and throws if called a second time.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeno.maternitymatron_inhabitant.R;

public class ExtensionActivity_ViewBinding implements Unbinder {
  private ExtensionActivity target;

  /**
   * Held so the listeners can be removed in unbind() after target.tvPrevious and target.tvNext
   * have been set to null.
   */
  private View viewTvPrevious;
  private View viewTvNext;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // The root is the decor view, which contains these ids only once the content layout is set.
    // Called earlier, image is not found and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field named code is a TextView bound from R.id.code. Like every lookup here, it must
    // exist, or an IllegalStateException names it.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRecodeList = Utils.findRequiredViewAsType(source, R.id.ll_recode_list, "field 'llRecodeList'", LinearLayout.class);
    target.rlExtensionCord = Utils.findRequiredViewAsType(source, R.id.rl_extension_cord, "field 'rlExtensionCord'", RelativeLayout.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.llExtensionRecord = Utils.findRequiredViewAsType(source, R.id.ll_extension_record, "field 'llExtensionRecord'", LinearLayout.class);
    target.llExtensionIntegral = Utils.findRequiredViewAsType(source, R.id.ll_extension_integral, "field 'llExtensionIntegral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    viewTvPrevious = view;
    // A debounced listener: after one tap it ignores taps until the main thread runs its posted
    // re-enable, so pressing previous twice quickly calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as tvPrevious; the view passed in is tv_next, which is how the handler can
        // tell the two taps apart.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivPic = null;
    target.tvName = null;
    target.code = null;
    target.tvContent = null;
    target.llRecodeList = null;
    target.rlExtensionCord = null;
    target.tvMark = null;
    target.ivMark = null;
    target.llExtensionRecord = null;
    target.llExtensionIntegral = null;
    target.tvPrevious = null;
    target.tvNext = null;

    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
