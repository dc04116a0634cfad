/*
 * A RecyclerView that scrolls itself while attached to a window. A background thread wakes every
 * 200 ms and sends a message to a Handler made on the attaching thread, which scrolls by 5 px on
 * each axis. Attaching creates a fresh running flag, handler and thread and starts the thread.
 * Detaching, or calling stopMarquee, clears the flag so the loop ends after at most one more
 * scroll message. PictureAdapter supplies square image cells from URLs and reports
 * Integer.MAX_VALUE items, mapping positions back onto the list with modulo so scrolling does not
 * reach an end.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 说明: 自动循环滚动
 */

public class MarqueeView extends RecyclerView {
    Thread scrollThread=null;
    /**
     * A new flag is made on each attach rather than reused. Each thread keeps the flag it was
     * created with, so a later attach cannot bring a stopped thread back to life.
     */
    public AtomicBoolean running= new AtomicBoolean(false);
    Handler handler;
    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initScroller(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case 1:
                        MarqueeView.this.scrollBy(5,5);//两个参数(dx,dy)分别为X,Y轴滑移多少个像素
                        break;
                }
            }
        };
        //新建一个线程，定时触发滑动
        final AtomicBoolean flag = running;
        final Handler h = handler;
        // A thread is built only when the field is null. stopMarquee nulls it so the next attach
        // gets a new thread, because a Thread can be started only once.
        if(scrollThread==null) {
            scrollThread = new Thread() {
                @Override
                public void run() {
                    while (flag.get()) {
                        try {
                            // An interrupt is only printed, and the loop goes on while the flag is
                            // true.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Message message = h.obtainMessage();
                        message.what = 1;
                        message.sendToTarget();
                    }
                    // On exit, the handler field is cleared only if no later attach has replaced
                    // it.
                    if (handler == h) handler=null;
                }
            };
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = new AtomicBoolean(true);
        initScroller();
        scrollThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }

    public void stopMarquee(){
        // Only clears the flag and the field; the thread is neither interrupted nor joined.
        running.set(false);
        scrollThread=null;
    }

    public static class PictureAdapter extends Adapter<PictureAdapter.PictureHolder>{

        // 图片资源
        private List<String> pictures;
        // 图片的个数
        private int itemCount;
        private LayoutInflater inflater;
        //上下文
        private Context context;

        // 图片宽度
        private int itemWidth;
        // 图片高度
        private int itemHeight;

        // 点击监听器
        private OnItemClickListener itemClickListener;

        public OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(
                OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * pictures 初始化图片数据
         * context 上下文
         */
        public PictureAdapter(List<String> pictures, Context context) {
            this.pictures = pictures;
            // The size is read once here, so pictures must be non-null and later size changes to
            // that list are not seen.
            this.itemCount = this.pictures.size();
            // 初始化布局加载器
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public PictureHolder onCreateViewHolder
                (ViewGroup parent, int viewType) {
            View convertView = inflater.inflate(
                    R.layout.item_train_show_pic, parent, false);

            ViewGroup.LayoutParams lp = convertView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The cell becomes a square a third of ScreenUtils.getWidth(context) wide, for example
            // 360 by 360 when that width is 1080.
            lp.width = ScreenUtils.getWidth(context) /3 ;
            lp.height = lp.width;
            convertView.setLayoutParams(lp);
            return new PictureHolder(convertView);
        }

        @Override
        public void onBindViewHolder(PictureHolder holder, final int position) {

            // With an empty list nothing is bound, which also avoids a modulo by zero. With 4
            // URLs, position 9 shows URL 9 % 4 = 1. The click listener gets the raw adapter
            // position, not the wrapped index.
            if (itemCount != 0) {
                NetImageLoader.getInstance().loadImageFromNet(context,holder.picture, pictures.get(position % itemCount),R.mipmap.czkj_mrt);
                holder.picture.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClickListener(position);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        static class PictureHolder extends RecyclerView.ViewHolder {
            // 图片的布局
            ImageView picture;

            public PictureHolder(View view) {
                super(view);
                picture = (ImageView) view.findViewById(R.id.iv_item_pic);
            }
        }

        /**
         * 点击事件的接口
         */
        public interface OnItemClickListener {
            void onItemClickListener(int position);
        }

    }
}
