/*
 * Recolors a NumberPicker's text and divider without restyling it, by reaching the private fields
 * of the platform NumberPicker through reflection. The text color goes both to the wheel paint and
 * to the EditText child that shows the selected value. The divider is replaced with a
 * ColorDrawable of the given color. Both methods depend on those private field names existing in
 * the running platform's NumberPicker. When a field is absent, they only print a stack trace or do
 * nothing.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

// 颜色可设置NumberPicker,并且不改变原皮肤。
public  class ColorNumberPicker extends NumberPicker {  
    public ColorNumberPicker(Context context) {  
        super(context);  
    }  
  
    public ColorNumberPicker(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
  
    }  
  
    public ColorNumberPicker(Context context, AttributeSet attrs) {  
        super(context, attrs);  
  
    }  
  
  
    /** 
     * 通过NumberPicker的子节点设置 
     *  
     * @param color 
     *            设置文字颜色 
     */
    public boolean setNumberPickerTextColor(int color) {  
        // Returns true after the first EditText child is recolored. Returns false when there is no
        // EditText child, or when the paint field is missing for every EditText tried. An
        // IllegalAccessException on the paint still lets the EditText be recolored and true be
        // returned.
        final int count = getChildCount();  
        for (int i = 0; i < count; i++) {  
            final View child = getChildAt(i);  
            if (child instanceof EditText) {  
                try {  
                    Field selectorWheelPaintField = NumberPicker.class  
                            .getDeclaredField("mSelectorWheelPaint");  
                    // Without setAccessible, reading the private field with get would throw
                    // IllegalAccessException.
                    selectorWheelPaintField.setAccessible(true);  
                    try {  
                        ((Paint) selectorWheelPaintField.get(this))  
                                .setColor(color);  
                    } catch (IllegalAccessException e) {  
                        e.printStackTrace();  
                    }  
                    ((EditText) child).setTextColor(color);
                    // invalidate makes the wheel redraw with the new paint color.
                    this.invalidate();  
                    return true;  
                } catch (NoSuchFieldException e) {  
                    e.printStackTrace();  
                }  
            }  
        }  
        return false;  
    }


    /** 
     * 通过NumberPicker的字节点设置DividerColor 
     * @param color  设置分割线颜色 
     */  
  
    public void setNumberPickerDividerColor(int color) {
        // 获取源码中的所有字段
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();  
          
        // Looking the field up by name in the declared fields, rather than with getDeclaredField,
        // means a missing field leaves the divider unchanged and throws nothing.
        for (Field pf : pickerFields) {  
            if (pf.getName().equals("mSelectionDivider")) {
                //查找到变量名为"mSelectionDivider"的成员变量
                pf.setAccessible(true);// //私有变量需要将其设置setAccessible(true)来访问  
                ColorDrawable colorDrawable = new ColorDrawable(color);  
                try {
                    //使用反射，将原有的Drawable mSelectionDivider 替换掉。
                    pf.set(this, colorDrawable);
                } catch (IllegalAccessException e) {  
                    e.printStackTrace();  
                }  
                break;  
            }  
        }  
    }
}
