/*
 * Holds three counters, two as Strings and one as an int, with plain accessors.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.model;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;

public class TopicStats extends JsonHelper implements Serializable{
    private String topicCount;

    private String visitCount;

    /**
     * unReadDynamicCount is an int, so it reads as 0 when unset, while topicCount and visitCount
     * read as null.
     */
    private int unReadDynamicCount;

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
