/*
 * Wraps a single int, set at construction and only read afterwards.
 */
package com.zalratec.qmzs.free.inface;

public class HomeFragmentTopEvent {
	private int value;

	public HomeFragmentTopEvent(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
