/*
 * Maps each reading background, in list order, to the colour resource id that getBgColor returns;
 * the constants hold nothing else.
 */
package com.zalratec.qmzs.free.widget.page;

import com.zalratec.qmzs.free.R;

/**
 * 阅读背景，顺序与阅读设置里的背景列表一致
 */
public enum PageStyle {
    BG_0(R.color.nb_read_bg_1),
    BG_1(R.color.nb_read_bg_2),
    BG_2(R.color.nb_read_bg_3);

    private final int bgColor;

    PageStyle(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * A colour resource id.
     */
    public int getBgColor() {
        return bgColor;
    }
}
