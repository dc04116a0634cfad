/*
 * Holds summary counters with plain getters and setters.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class Info extends JsonHelper implements Serializable {
    private String topicCount;//发帖数量
    private String visitCount;//访问数量
    /**
     * An int, so it reads 0 when never set, while the two counts above stay null as Strings.
     */
    private int unReadDynamicCount;//未读消息

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public int getUnReadDynamicCount() {
        return unReadDynamicCount;
    }

    public void setUnReadDynamicCount(int unReadDynamicCount) {
        this.unReadDynamicCount = unReadDynamicCount;
    }
}
