/*
 * ViewPager calls instantiateItem and destroyItem for the pages it adds and drops, and both add
 * steps to one shared FragmentTransaction that finishUpdate commits at once. setPrimaryItem moves
 * menu and user-visible state to the current page. getItemPosition runs on notifyDataSetChanged:
 * it looks up each fragment's tag in the new list and forgets fragments whose tag is gone.
 * Forgetting a fragment is what makes destroyItem remove it rather than detach it. Subclasses
 * supply getCount, getItem for a new fragment and getItemTag; two items with the same tag resolve
 * to the same fragment name.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment pager adapter whose pages are known by an item tag (getItemTag) instead of their
 * position, so a page keeps its fragment when the list before it changes, and a page whose item is
 * gone is dropped on notifyDataSetChanged.
 */
public abstract class ItemTagPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Open transaction shared by the calls of one update pass; it is null between passes.
     */
    private FragmentTransaction transaction;
    /**
     * The page currently shown; it is the only fragment left with menu visibility and the
     * user-visible hint on.
     */
    private Fragment primaryItem;
    /**
     * Tag of each fragment the adapter still shows. A fragment absent from this map is treated as
     * gone by destroyItem.
     */
    private final Map<Fragment, String> itemTags = new HashMap<>();

    public ItemTagPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract String getItemTag(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        String itemTag = getItemTag(position);
        // The fragment tag is scoped to the container id. For example, container 2131 and item tag
        // "a7" give "item-tag:2131:a7". The same name finds the fragment again after a detach or a
        // state restore.
        String name = "item-tag:" + container.getId() + ":" + itemTag;
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // A fragment kept from an earlier pass is only reattached, so its state survives and
            // getItem is not called.
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, name);
        }
        itemTags.put(fragment, itemTag);
        // A new or reattached page starts hidden unless it is already the primary one.
        if (fragment != primaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // A page whose item left the list is removed; others are only detached, to come back.
        if (itemTags.containsKey(object)) {
            transaction.detach((Fragment) object);
        } else {
            transaction.remove((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitNowAllowingStateLoss runs the steps at once, so fragment views exist when
            // ViewPager checks isViewFromObject. It also does not throw if the activity's state
            // has already been saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: tags [a, b, c] become [b, c]. Fragment a's tag is not found, so it is forgotten
        // and POSITION_NONE makes ViewPager destroy it, while b's fragment reports position 0 and
        // is kept.
        String itemTag = itemTags.get(object);
        for (int i = 0; itemTag != null && i < getCount(); i++) {
            if (itemTag.equals(getItemTag(i))) {
                return i;
            }
        }
        // This is also reached for a fragment with no recorded tag. From here on, destroyItem
        // removes the fragment instead of detaching it.
        itemTags.remove(object);
        return POSITION_NONE;
    }
}
