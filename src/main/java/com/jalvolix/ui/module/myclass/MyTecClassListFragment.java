/*
 * Teacher version of the class list. It fetches the teacher's classes page by page, groups
 * consecutive rows of the same class into one item and sets each row's check flag from its
 * current-term marker. A click on the edit mark opens the class editor. The menu opens the
 * class-creation screen. The student-only presenter callbacks are left empty.
 */
package com.jalvolix.ui.module.myclass;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.MyClassesListEntity;
import com.jalvolix.ui.moduletec.myclasses.createclass.CreateClassActivity;
import com.jalvolix.ui.moduletec.myclasses.studentofclass.StudentOfClassActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.StringUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTecClassListFragment extends BaseMyClassFragment {

    @Override
    public void onRefresh() {
        // Clears the rows and restarts at page 1. The reply arrives in showTecClassesList.
        mSwipeRefresh.setRefreshing(true);
        if(mAdapter.getData()!=null) mAdapter.getData().clear();
        mPage=1;
        mPresenter.getTecClassesList(UserInfoUtils.getToken(),mPage,mPageSize);

    }

    @Override
    public void clickClassData(String classId,String termId) {
        Intent intent = new Intent(getContext(), StudentOfClassActivity.class);
        intent.putExtra("classid",classId);
        intent.putExtra("termid",termId);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit mark is handled. It opens CreateClassActivity in "class_edit" mode.
        switch (view.getId()){
            case R.id.tv_classmark_editview:

                Intent intent = new Intent(getContext(),CreateClassActivity.class);
                intent.putExtra("class_state","class_edit");
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so a reply with rows is appended to the list.
        mPage++;
        mPresenter.getTecClassesList(UserInfoUtils.getToken(),mPage,mPageSize);
    }

    @Override
    public void showTecClassesList(MyClassesListEntity data) {

        hideLoading();
        mSwipeRefresh.setRefreshing(false);

        // A null or empty page only stops the spinners. The list, the class count and the
        // load-more state stay as they were.
        if (data != null && !ArrayListUtils.isListEmpty(data.getClassList()) ){

            // The list is cleared for page 1 only once a page with rows has arrived.
            if(mPage==1)
                mClassData.clear();

            if (data != null && !ArrayListUtils.isListEmpty(data.getClassList()) ){

                // The server's total becomes the stored class count.
                UserInfoUtils.setUserInfoClassNum(data.getPage().getTotalSize());

                // Grouping state is local to this reply, so rows of one class split across two
                // pages form two items.
                String classid = null;
                List<ClassEntity> classEntityList = null;

                for(int i = 0;i<data.getClassList().size();i++){
                    ClassEntity classEntity = data.getClassList().get(i);
                    if(!StringUtils.isEmpty(classEntity.getClassId())){
                        // Only adjacent rows with equal non-empty ids join a group. A row with an
                        // empty id is skipped.
                        if(!StringUtils.isEmpty(classid) && classid.equals(classEntity.getClassId())){

                            // A later row is checked if it is the current term or has the same
                            // marker as the group's first row. For N, N the first row is unchecked
                            // and the second is checked.
                            if(classEntity.getIsCurrentTerm().equals("Y")){
                                classEntity.setCheck(true);
                            }else if(classEntity.getIsCurrentTerm().equals(classEntityList.get(0).getIsCurrentTerm())){
                                classEntity.setCheck(true);
                            }else{
                                classEntity.setCheck(false);
                            }
                            classEntityList.add(classEntity);
                        }else{
                            classid = classEntity.getClassId();
                            classEntityList = new ArrayList<>();
                            if(classEntity.getIsCurrentTerm().equals("Y")){
                                classEntity.setCheck(true);
                            }else{
                                classEntity.setCheck(false);
                            }
                            classEntityList.add(classEntity);
                            mClassData.add(classEntityList);
                        }
                    }
                }
            }

            // Load-more stays available only while the server reports another page.
            if(data.hasNextPage()){
                mAdapter.loadMoreComplete();
            }else{
                mAdapter.loadMoreEnd();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStuClassesList(MyClassesListEntity data) {

    }

    @Override
    public void showJoinClass(BaseEntity data) {

    }

    @Override
    public void showExitClass(BaseEntity data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tec_my_class,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item opens the class editor in "class_create" mode.
        CreateClassActivity.startToEditOrCreate(getContext(),"class_create");
        return super.onOptionsItemSelected(item);
    }
}
