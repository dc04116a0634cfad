// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.a;

/**
 * A refresh header: a view shown above the content while it is pulled down and while it refreshes.
 */
public interface f extends g {
}
