/*
 * Mutable data holder for one bottom-menu entry: an item name, the visible text, a display style
 * and a click listener. With the no-arg constructor, all four stay null until their setters are
 * called.
 */
package com.raldeno.maternitymatron_inhabitant.bottom_menu;

/**
 * Menu item.
 */
public class MenuItem {

    private String itemName;

    private String text;

    private Style style;

    private MenuItemClickListener onClickListener;

    public MenuItem() {}

    public MenuItem(String item_name, String text, Style style, MenuItemClickListener onClickListener) {
        this.itemName = item_name;
        this.text = text;
        this.style = style;
        this.onClickListener = onClickListener;
    }

    public String getItem_name() {
        return itemName;
    }

    public String getText() {
        return text;
    }

    public Style getStyle() {
        return style;
    }

    public void setItem_name(String item_name) {
        this.itemName = item_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public MenuItemClickListener getMenuItemOnClickListener() {
        return this.onClickListener;
    }

    public void setMenuItemOnClickListener(MenuItemClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
    }

    /**
     * There are two display styles; getStyle can also return null when no style has been set.
     */
    public enum Style {
        COMMON, STRESS
    }

}
