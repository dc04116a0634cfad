/*
 * Abstract base for live-detail header fragments: every hook has a do-nothing default, so
 * subclasses override only what they need, and isFull reports false unless it is overridden.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import com.raldeno.maternitymatron_inhabitant.base.BaseFragment;

public abstract class LiveDetailHeadBaseFragment extends BaseFragment {
    public  boolean isFull (){
        return false;
    }
    public void fullSrceenOrBack (){}

    public void setData(String imgUrl,String classRoomId,String classRoomType){}

    public void setPersonNumber(int number){}

    public void toLive(){}

    public void setSharedData(String id, String shardStatus,String shareUrl,String imgPath,String fullTitle){}

    public void getPath(){}

    public void toClose(){}
}
