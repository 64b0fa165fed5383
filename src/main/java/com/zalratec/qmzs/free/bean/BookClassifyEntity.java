/*
 * Holds the list of book categories, each with a type code, a display name and a prefer flag.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 图书分类
 */
public class BookClassifyEntity {
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * 分类
     */
    public static class TypeListBean {
        private String type;
        private String typeName;
        /**
         * Defaults to false when not filled, so an entry counts as not preferred.
         */
        private boolean prefer;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isPrefer() {
            return prefer;
        }
    }
}
