/*
 * Expandable list that measures itself to the full height of its rows rather than to the height
 * its parent offers; width is measured as usual.
 */
package com.norrotro.app.patient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView{

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
  
    /**
     * The >> 2 keeps the size inside the bits MeasureSpec leaves for size, since the top two bits
     * hold the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /** 
         * 以AT_MOST模式和最大尺寸测量高度，使列表按全部内容的高度展开
         */  
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
}
