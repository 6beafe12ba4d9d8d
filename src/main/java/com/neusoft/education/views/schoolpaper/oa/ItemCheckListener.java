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

    /**
     * Keeps one row's tick in step with the selected list and the select-all box.
     */
    private BroseListActivity activity;

    ItemCheckListener(BroseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBox cb = (CheckBox) buttonView;
        if (activity.choiceType == 1) {//如果是教师选择
            // The checkbox id serves as the index into both the source list and checkStates.
            RelationshipOAListVO vo = (RelationshipOAListVO) activity.relationshipList.get(cb.getId());
            activity.relationshipAdapter.checkStates.set(cb.getId(), isChecked);
            if (isChecked) {
                if (!activity.selectedRelationships.contains(vo)) {
                    activity.selectedRelationships.add(vo);
                }
                if (activity.selectedRelationships.size() == activity.relationshipAdapter.checkStates.size()) {
                    // This is set before changing the select-all box so SelectAllCheckListener
                    // skips its bulk update and keeps the current selection.
                    activity.autoChecking = true;
                    activity.selectAllCheckBox.setChecked(true);
                }
            } else {//选项取消，从容器中删除
                if (activity.selectedRelationships.contains(vo)) {
                    activity.selectedRelationships.remove(vo);
                }
                // The guard raises autoChecking only when setChecked will really change the box
                // and fire the listener that resets the flag.
                if (activity.selectAllCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.selectAllCheckBox.setChecked(false);
                }
            }
        } else if (activity.choiceType == 0) {//如果是班级选择
            SchoolOAListVO vo = (SchoolOAListVO) activity.schoolList.get(cb.getId());
            activity.schoolAdapter.checkStates.set(cb.getId(), isChecked);
            if (isChecked) {
                if (!activity.selectedSchools.contains(vo)) {
                    activity.selectedSchools.add(vo);
                }
                if (activity.selectedSchools.size() == activity.schoolAdapter.checkStates.size()) {
                    activity.autoChecking = true;
                    activity.selectAllCheckBox.setChecked(true);//自动全选中
                }
            } else {
                if (activity.selectedSchools.contains(vo)) {
                    activity.selectedSchools.remove(vo);
                }
                if (activity.selectAllCheckBox.isChecked()) {
                    activity.autoChecking = true;
                    activity.selectAllCheckBox.setChecked(false);
                }
            }
        }
    }

}
