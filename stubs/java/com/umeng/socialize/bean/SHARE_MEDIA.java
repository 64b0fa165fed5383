/* Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize), which no registry serves. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ
}
