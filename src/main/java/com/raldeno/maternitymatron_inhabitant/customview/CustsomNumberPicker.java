/*
 * Recolors the platform NumberPicker's selected number and its divider by reaching the picker's
 * private fields through reflection. setNumberPickerTextColor finds the child EditText, then sets
 * the same color on the private wheel Paint and on that EditText. setNumberPickerDividerColor
 * replaces the private divider drawable with a plain ColorDrawable.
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

public class CustsomNumberPicker extends NumberPicker {
	public CustsomNumberPicker(Context context) {
		super(context);
	}

	public CustsomNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustsomNumberPicker(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置数字选中的颜色
	 * 
	 * @param textColor
	 * @return 是否设置成功
	 */
	public boolean setNumberPickerTextColor(int textColor) {
		final int count = this.getChildCount();
		// Returns true at the first EditText child; with no EditText child, or when the field
		// lookup fails, it returns false.
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				try {
					Field selectorwheelpaintField = NumberPicker.class
							/**
							 * getDeclaredField返回一个 Field
							 * 对象，该对象反映此 Class 对象所表示的类或接口的指定已声明字段。
							 */
							.getDeclaredField("mSelectorWheelPaint");
					/**
					 * 设置此 Field 对象以启用或禁用 Java 语言访问检查。
					 * **/
					selectorwheelpaintField.setAccessible(true);
					// An access failure here is only logged, so the EditText is still recolored
					// and true is still returned.
					try {
						((Paint) selectorwheelpaintField.get(this))
								.setColor(textColor);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					((EditText) child).setTextColor(textColor);
					// Redraws the wheel, which paints the numbers other than the one in the
					// EditText with the changed Paint.
					invalidate();
					return true;
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * 设置分割线的颜色值
	 * 
	 * @param color
	 */
	public void setNumberPickerDividerColor(int color) {
		Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					pf.set(this, new ColorDrawable(color));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				// Stops after the one matching field; if no field has that name, the divider is
				// left unchanged.
				break;
			}
		}
	}
}
