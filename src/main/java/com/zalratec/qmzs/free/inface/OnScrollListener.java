/*
 * Callback pair: scroll progress as a float, and a separate top-reached notice.
 */
package com.zalratec.qmzs.free.inface;

public interface OnScrollListener {
	void onScrolled(float percentage);

	void onScrollTop();
}
