/*
 * Keeps one row's stored check state, the selected list and the select-all checkbox in step when a
 * single row is toggled in BroseListActivity. tabFlag picks the data set: 1 uses relationshipList,
 * relationshipAdapter and selectedRelationships, 0 uses schoolList, schoolAdapter and
 * selectedSchools, and any other value does nothing. Before changing allChooseCheckBox it sets
 * autoChecking, so SelectAllCheckListener skips its bulk update for that change.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

/**
 * OA单独选择的点击事件
 * 
 */
final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    private BroseListActivity activity;

    ItemCheckListener(BroseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBox cb = (CheckBox) buttonView;
        if (activity.tabFlag == 1) {//如果是教师选择
            // The checkbox id serves as the index into both the source list and checkedStates.
            RelationshipOAListVO vo = activity.relationshipList.get(cb.getId());
            activity.relationshipAdapter.checkedStates.set(cb.getId(), isChecked);
            // The contains check keeps the selected list free of duplicates if the same row
            // reports checked more than once.
            if (isChecked) {
                if (!activity.selectedRelationships.contains(vo)) {
                    activity.selectedRelationships.add(vo);
                }
                // Select-all is ticked once the selected count equals the size of checkedStates,
                // e.g. 4 and 4; the isChecked test avoids setting it again when it is already
                // ticked.
                if (activity.selectedRelationships.size() == activity.relationshipAdapter.checkedStates.size()
                        && !activity.allChooseCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.allChooseCheckBox.setChecked(true);
                }
            } else {//选项取消，从容器中删除
                if (activity.selectedRelationships.contains(vo)) {
                    activity.selectedRelationships.remove(vo);
                }
                // Unchecking any row clears select-all, with autoChecking set first so the change
                // is not taken as a request to uncheck every row.
                if (activity.allChooseCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.allChooseCheckBox.setChecked(false);
                }
            }
        } else if (activity.tabFlag == 0) {//如果是班级选择
            // Same index rule as the teacher branch: the checkbox id indexes both schoolList and
            // checkedStates.
            SchoolOAListVO vo = activity.schoolList.get(cb.getId());
            activity.schoolAdapter.checkedStates.set(cb.getId(), isChecked);
            if (isChecked) {
                if (!activity.selectedSchools.contains(vo)) {
                    activity.selectedSchools.add(vo);
                }
                if (activity.selectedSchools.size() == activity.schoolAdapter.checkedStates.size()
                        && !activity.allChooseCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.allChooseCheckBox.setChecked(true);//自动全选中
                }
            } else {
                if (activity.selectedSchools.contains(vo)) {
                    activity.selectedSchools.remove(vo);
                }
                if (activity.allChooseCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.allChooseCheckBox.setChecked(false);
                }
            }
        }
    }

}
