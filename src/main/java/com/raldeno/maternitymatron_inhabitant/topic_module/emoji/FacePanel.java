/*
 * Builds a seven-column GridView whose adapter draws one cell per face plus the delete key. The
 * grid replaces whatever the given face view held, and each tap becomes a listener call. The
 * listener is set after construction with setFaceOpreateListener; taps before that do nothing.
 * Cell positions match the indexes in ParseEmojiMsgUtil.FACE_NAMES, so the tapped position picks
 * the face.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The face panel: a grid of the app's faces, with a delete key as its last cell, laid into the
 * screen's face view (a ViewGroup). A tap on a face hands the face (token with its picture) to the
 * listener; the delete key asks the listener to delete before the cursor.
 */
public class FacePanel {

    public interface FaceOperateListener {
        void onFaceSelected(SpannableString spannableString);

        void onFaceDeleted();
    }

    private static final int COLUMNS = 7;

    private final Context context;
    private final GridView gridView;
    /**
     * May be null. The click handler checks it on every tap, so it can be set or replaced at any
     * time.
     */
    private FaceOperateListener listener;

    public FacePanel(Context context, View faceView) {
        this.context = context;
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setAdapter(new FaceAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // Positions below the face count are faces, and the one cell past them is the
                // delete key. With 28 faces, positions 0 to 27 give faces and 28 deletes.
                if (position < ParseEmojiMsgUtil.FACE_NAMES.length) {
                    listener.onFaceSelected(ParseEmojiMsgUtil.getFaceSpan(FacePanel.this.context, position));
                } else {
                    listener.onFaceDeleted();
                }
            }
        });
        // faceView must be a ViewGroup or this cast throws. Clearing it first keeps a second panel
        // from stacking on the first.
        ViewGroup container = (ViewGroup) faceView;
        container.removeAllViews();
        container.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFaceOpreateListener(FaceOperateListener listener) {
        this.listener = listener;
    }

    private class FaceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // the faces, then the delete key
            return ParseEmojiMsgUtil.FACE_NAMES.length + 1;
        }

        @Override
        public Object getItem(int position) {
            // The delete key has no item, so it returns null.
            return position < ParseEmojiMsgUtil.FACE_NAMES.length ? ParseEmojiMsgUtil.FACE_NAMES[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 8dp of padding above and below each cell, turned into pixels for this screen.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            if (position < ParseEmojiMsgUtil.FACE_NAMES.length) {
                TextView face = new TextView(context);
                face.setGravity(Gravity.CENTER);
                face.setPadding(0, pad, 0, pad);
                face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // In the grid, faces are shown as their emoji characters in text, not as the
                // bitmaps used in messages.
                face.setText(ParseEmojiMsgUtil.getFaceChar(position));
                face.setContentDescription(ParseEmojiMsgUtil.FACE_NAMES[position]);
                return face;
            }
            ImageView delete = new ImageView(context);
            delete.setPadding(0, pad, 0, pad);
            delete.setImageResource(android.R.drawable.ic_input_delete);
            delete.setContentDescription("删除");
            return delete;
        }
    }
}
