// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.b;

/**
 * How a header moves while the content is pulled: Translate moves it down together with the content.
 */
public enum c {
    Translate
}
