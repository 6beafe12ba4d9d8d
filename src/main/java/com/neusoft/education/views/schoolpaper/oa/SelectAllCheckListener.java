/*
 * Applies the select-all checkbox in BroseListActivity to every row: it rewrites the adapter's
 * checkedStates, rebuilds the selected list from the full source list, and ticks the row
 * checkboxes currently on screen. tabFlag 1 works on relationshipAdapter, relationshipList and
 * selectedRelationships, and 0 works on schoolAdapter, schoolList and selectedSchools. When
 * autoChecking is set, the change came from ItemCheckListener syncing the box, so nothing is done;
 * the flag is cleared at the end in both cases.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.neusoft.education.vo.schoolpaper.GroupChoice;
import com.neusoft.education.vo.schoolpaper.PersonChoice;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

/**
 * OA全选的点击事件
 * 
 */
final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    private BroseListActivity activity;

    SelectAllCheckListener(BroseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipping here keeps an automatic tick after the last row is checked from re-checking
        // every row, and keeps an automatic untick from clearing every row.
        if (activity.autoChecking) {//程序把对号选上，不跳入
            
        } else {
            // Only rows currently attached to the ListView are counted, so off-screen rows are
            // updated through checkedStates alone.
            int childCount = this.activity.students.getChildCount();//有多少个人
            // When the footer is attached it is the last child, so it is dropped from the count and
            // the loop below never casts it as a row.
            if (this.activity.students.getFooterViewsCount() > 0
                    && this.activity.students.getLastVisiblePosition() == this.activity.students.getCount() - 1) {
                // E.g. 8 attached children with the footer showing leaves 7 rows to update.
                childCount--;//最后一个不算
            }
    
            if (this.activity.tabFlag == 1) {//教师
                // The list is cleared before the adapter null check, so with no adapter select-all
                // still empties the selection.
                this.activity.selectedRelationships.clear();//教师的容器清空
                if (this.activity.relationshipAdapter != null) {//给教师准备的适配器不为空
                    int pSize = activity.relationshipAdapter.items.size();//人数
                    for (int i = 0; i < pSize; i++) {
                        // Each item has two states, at i*2 and i*2+1, e.g. item 3 uses 6 and 7;
                        // the second is only set when the item has a second entry.
                        this.activity.relationshipAdapter.checkedStates.set(i * 2, isChecked);
                        if (((PersonChoice) this.activity.relationshipAdapter.items.get(i)).getSecond() != null) {
                            this.activity.relationshipAdapter.checkedStates.set(i * 2 + 1, isChecked);
                        }
                    }
                    //判断如果全选，并且系统预选人不为空，则放到选中的容器中
                    if (isChecked && activity.relationshipList != null && activity.relationshipList.size() > 0) {
                        int kSize = activity.relationshipList.size();
                        for (int i = 0; i < kSize; i++) {
                            if (!activity.selectedRelationships.contains(activity.relationshipList.get(i))) {
                                activity.selectedRelationships.add(activity.relationshipList.get(i));
                            }
                        }
                    }
                    for (int i = 0; i < childCount; i++) {
                        // Each attached row is cast to a LinearLayout whose first two children are
                        // checkboxes; the first is only changed while it is visible.
                        LinearLayout ll = (LinearLayout) activity.students.getChildAt(i);
                        CheckBox cb1 = (CheckBox) ll.getChildAt(0);
                        CheckBox cb2 = (CheckBox) ll.getChildAt(1);
                        if (cb1.getVisibility() == View.VISIBLE) {
                            cb1.setChecked(isChecked);
                        }
                        cb2.setChecked(isChecked);
                    }
                }
            } else if (this.activity.tabFlag == 0) {
                // The class branch mirrors the teacher branch, using GroupChoice items instead of
                // PersonChoice.
                this.activity.selectedSchools.clear();//老师选择班级的容器清空
                if (this.activity.schoolAdapter != null) {
                    int size = activity.schoolAdapter.items.size();//有多少个班级
                    for (int i = 0; i < size; i++) {
                        this.activity.schoolAdapter.checkedStates.set(i * 2, isChecked);
                        if (((GroupChoice) this.activity.schoolAdapter.items.get(i)).getSecond() != null) {
                            this.activity.schoolAdapter.checkedStates.set(i * 2 + 1, isChecked);
                        }
                    }
                    //判断如果全选，并且系统班级集合不为空，则放入选中的容器
                    if (isChecked && activity.schoolList != null && activity.schoolList.size() > 0) {
                        int lSize = activity.schoolList.size();
                        for (int i = 0; i < lSize; i++) {
                            if (!activity.selectedSchools.contains(activity.schoolList.get(i))) {
                                activity.selectedSchools.add(activity.schoolList.get(i));
                            }
                        }
                    }
                    for (int i = 0; i < childCount; i++) {
                        LinearLayout ll = (LinearLayout) activity.students.getChildAt(i);
                        CheckBox cb1 = (CheckBox) ll.getChildAt(0);
                        CheckBox cb2 = (CheckBox) ll.getChildAt(1);
                        if (cb1.getVisibility() == View.VISIBLE) {
                            cb1.setChecked(isChecked);
                        }
                        cb2.setChecked(isChecked);
                    }
                }
            }
        }
        // Clearing the flag here, after both paths, means each automatic change suppresses only
        // this one callback.
        this.activity.autoChecking = false;
    }

}
