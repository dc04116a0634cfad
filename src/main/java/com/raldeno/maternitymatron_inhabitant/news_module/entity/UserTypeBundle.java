/*
 * Pairs a user id with a list of news category ids, each given an integer order position.
 * NewsTypeItem holds a single id and its order. The list field has no initializer, so it is null
 * until setList is called.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.entity;

import java.util.List;

public class UserTypeBundle {
    /**
     * Static nested type, so items can be created without a UserTypeBundle instance.
     */
    public static class NewsTypeItem{
        private String typeId;
        private int typeOrder;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public int getTypeOrder() {
            return typeOrder;
        }

        public void setTypeOrder(int typeOrder) {
            this.typeOrder = typeOrder;
        }
    }

    private String userId;
    private List<NewsTypeItem> list;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<NewsTypeItem> getList() {
        return list;
    }

    public void setList(List<NewsTypeItem> list) {
        this.list = list;
    }
}
