/*
 * Abstract fragment base whose live-room controls are all empty defaults, so a subclass overrides
 * only the calls it supports; isFull reports false unless overridden.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

public abstract  class LiveRoomBase extends BaseFragment {

    public void fullSrceenOrBack(){

    }

    public void setData(String roomId, String docSum, String area) {
    }

    public void setPersonNumber(int person) {

    }

    public void toLive() {


    }
    public void  toClose(){

    }
    public void setSharedData(String title, String summary, String covertImage, String roomId, String type) {
    }
    public boolean isFull(){
        return false;
    }
    public void getPath() {
    }
}
