/*
 * Feeds a two-layout list of body measurements with one row per BodySideItem: mother rows show
 * blood pressure, heart rate and oxygen, and baby rows show temperature, weight and height. Typed
 * text is written back into the item when its EditText loses focus or the soft keyboard hides. For
 * that, the focus listeners record the shared focusedEditText, selectedPosition and focusedType
 * when a field gains focus. Blood pressure comes from a dialog opened by a child click instead.
 * Every write goes through updateItemValue, which picks the item fields by a numeric code and then
 * refreshes the row.
 */
package com.raldeno.maternitymatron_inhabitant.small_tool_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.BloodPressureDialog;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.view.KeyboardUtils;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.bean.BodySideItem;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.activity.BodySideGraphicalActivity;
import com.raldeno.maternitymatron_inhabitant.small_tool_module.view.FixRightEditText;

import java.util.List;

public class BodySideAdapter extends BaseQuickAdapter
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These constants pick the row layout, and their values 1 and 2 also serve as the heart and
     * oxygen codes in updateItemValue.
     */
    public static final int TYPE_MOM  = 1;
    public static final int TYPE_BABY = 2;
    private Context                         context;
    public  KeyboardUtils.KeyboardToggleListener keyboardListener;
    public  EditText                        focusedEditText;
    /**
     * Holds the updateItemValue code of the last focused field; the default 0 makes the keyboard
     * listener skip committing.
     */
    public  int                             focusedType;
    /**
     * Stays -1 until a field first gains focus and is not reset after a commit.
     */
    public  int                             selectedPosition = -1;

    public BodySideAdapter(Context context, @Nullable List<BodySideItem> data) {
        super(data);
        this.context = context;
        // The delegate picks the layout from isMom(): true gives item_body_side_mom and false
        // gives item_body_side_baby.
        setMultiTypeDelegate(new MultiTypeDelegate<BodySideItem>() {
            @Override
            protected int getItemType(BodySideItem item) {
                return resolveItemType(item);
            }

            protected int resolveItemType(BodySideItem item) {
                return item.isMom() ? TYPE_MOM : TYPE_BABY;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_MOM, R.layout.item_body_side_mom)
                              .registerItemType(TYPE_BABY, R.layout.item_body_side_baby);
        // The keyboard listener is only registered for an Activity context; otherwise only focus
        // loss commits typed text.
        if (context instanceof Activity) {
            keyboardListener = new KeyboardUtils.KeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    // When the keyboard hides, the last focused field is committed even if it
                    // still has focus. For example, focusedType 4 with selectedPosition 2 writes
                    // that EditText's text into weightValue and weightStatus of item 2.
                    if (!isVisible) {
                        if (selectedPosition != -1 && focusedType != 0 && focusedEditText != null) {
                            updateItemValue(focusedType, selectedPosition, getEditTextString(focusedEditText));
                        }
                    }
                }
            };
            KeyboardUtils.addKeyboardToggleListener(((Activity) context), keyboardListener);
        }
        // The adapter handles its own child clicks in onItemChildClick.
        setOnItemChildClickListener(this);
    }

    /**
     * Codes: 0 blood, 1 heart, 2 oxygen, 3 temperature, 4 weight, 5 height. Each sets the value
     * and status fields to the same text, and any other code changes nothing but still refreshes
     * the row. selectedPosition must be a valid index into getData().
     */
    private void updateItemValue(int type, int selectedPosition, String text) {
        BodySideItem item = (BodySideItem) getData().get(selectedPosition);
        switch (type) {
            case 0:
                item.bloodValue = text;
                item.bloodStatus = text;
                break;
            case 1:
                item.heartValue = text;
                item.heartStatus = text;
                break;
            case 2:
                item.oxygenValue = text;
                item.oxygenStatus = text;
                break;
            case 3:
                item.tempValue = text;
                item.tempStatus = text;
                break;
            case 4:
                item.weightValue = text;
                item.weightStatus = text;
                break;
            case 5:
                item.heightValue = text;
                item.heightStatus = text;
                break;
        }
        // The refresh is skipped while the list is scrolling or computing layout. The
        // item is already updated, so the next bind shows the new text.
        if (getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE || getRecyclerView().isComputingLayout()) {
            return;
        }
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw adapter type admits any object, so the data list must hold only BodySideItem or
        // this cast throws.
        BodySideItem its = (BodySideItem) item;
        bindItemView(helper, its);
    }

    protected void bindItemView(final BaseViewHolder holder, BodySideItem item) {
        // The graph link is a child-click target on both row layouts.
        holder.addOnClickListener(R.id.tv_item_graphical);
        switch (holder.getItemViewType()) {
            case TYPE_MOM:
                holder.setText(R.id.tv_item_blood, item.bloodValue);
                holder.setText(R.id.tv_item_blood_status, item.bloodStatus);
                holder.setText(R.id.tv_item_heart_status, item.heartStatus);
                holder.setText(R.id.tv_item_oxygen_status, item.oxygenStatus);
                // Blood pressure is not typed; tapping it opens the dialog in onItemChildClick.
                holder.addOnClickListener(R.id.tv_item_blood);
                final EditText heartEdit = holder.getView(R.id.et_item_heart);
                setEditTextString(heartEdit, item.heartValue);
                heartEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //如果失去焦点
                        if (!hasFocus) {
                            // On focus loss the text is saved under code TYPE_MOM, which is 1
                            // (heart), at the holder's current layout position. On focus gain the
                            // shared fields are recorded so that a later keyboard hide commits
                            // this same field.
                            updateItemValue(TYPE_MOM, holder.getLayoutPosition(), getEditTextString(heartEdit));
                        } else {
                            focusedEditText = heartEdit;
                            selectedPosition = holder.getLayoutPosition();
                            focusedType = TYPE_MOM;
                        }
                    }
                });
                // Same pattern as the heart field, with TYPE_BABY used as code 2, oxygen.
                final EditText oxygenEdit = holder.getView(R.id.et_item_oxygen);
                setEditTextString(oxygenEdit, item.oxygenValue);
                oxygenEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //如果失去焦点
                        if (!hasFocus) {
                            updateItemValue(TYPE_BABY, holder.getLayoutPosition(), getEditTextString(oxygenEdit));
                        } else {
                            focusedEditText = oxygenEdit;
                            selectedPosition = holder.getLayoutPosition();
                            focusedType = TYPE_BABY;
                        }
                    }
                });
                break;
            case TYPE_BABY:
                holder.setText(R.id.tv_item_temp_status, item.tempStatus);
                holder.setText(R.id.tv_item_height_status, item.heightStatus);
                holder.setText(R.id.tv_item_weight_status, item.weightStatus);
                // Baby fields use codes 3, 4 and 5 for temperature, weight and height, with the
                // same save-on-blur, record-on-focus pattern.
                final EditText tempEdit = holder.getView(R.id.et_item_temp);
                setEditTextString(tempEdit, item.tempValue);
                tempEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //如果失去焦点
                        if (!hasFocus) {
                            updateItemValue(3, holder.getLayoutPosition(), getEditTextString(tempEdit));
                        } else {
                            focusedEditText = tempEdit;
                            selectedPosition = holder.getLayoutPosition();
                            focusedType = 3;
                        }
                    }
                });
                final EditText weightEdit = holder.getView(R.id.et_item_weight);
                setEditTextString(weightEdit, item.weightValue);
                weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //如果失去焦点
                        if (!hasFocus) {
                            updateItemValue(4, holder.getLayoutPosition(), getEditTextString(weightEdit));
                        } else {
                            focusedEditText = weightEdit;
                            selectedPosition = holder.getLayoutPosition();
                            focusedType = 4;
                        }
                    }
                });
                final EditText heightEdit = holder.getView(R.id.et_item_height);
                setEditTextString(heightEdit, item.heightValue);
                heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //如果失去焦点
                        if (!hasFocus) {
                            updateItemValue(5, holder.getLayoutPosition(), getEditTextString(heightEdit));
                        } else {
                            focusedEditText = heightEdit;
                            selectedPosition = holder.getLayoutPosition();
                            focusedType = 5;
                        }
                    }
                });
                break;
        }
    }

    /**
     * For a FixRightEditText the value comes from getInputText rather than getText.
     */
    public String getEditTextString(EditText editText) {
        if (editText instanceof FixRightEditText) {
            return ((FixRightEditText) editText).getInputText();
        }
        return editText.getText().toString();
    }

    /**
     * Mirrors getEditTextString, so reads and writes use the same accessor for each EditText kind.
     */
    public void setEditTextString(EditText editText, String message) {
        if (editText instanceof FixRightEditText) {
            ((FixRightEditText) editText).setInputText(message);
        } else {
            editText.setText(message);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_item_graphical:
                // Opens the graph screen with the adapter's context; the clicked row is not
                // passed.
                BodySideGraphicalActivity.startActivityByMethod(this.context);
                break;
            case R.id.tv_item_blood:
                // The dialog title reads "measure blood pressure".
                BloodPressureDialog dialog = BloodPressureDialog.newInstance("测量血压");
                dialog.setListener(new BloodPressureDialog.BloodPressureListener() {
                    @Override
                    public void onClick(View v, String sbp, String dbp) {
                        // Systolic and diastolic are joined with a slash, so 120 and 80 give
                        // "120/80", which is saved under code 0 into bloodValue and bloodStatus.
                        String blood = sbp + "/" + dbp;
                        updateItemValue(0, position, blood);
                    }
                });
                // The dialog is shown through the context's support fragment manager, so the
                // context must be an AppCompatActivity here.
                dialog.show(((AppCompatActivity) this.context).getSupportFragmentManager(), "dialog");
                break;

        }
    }
}
