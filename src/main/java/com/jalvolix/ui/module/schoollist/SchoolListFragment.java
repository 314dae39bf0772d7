/*
 * Shows the schools grouped by initial, with floating section headers and a side index bar, plus a
 * text search whose results replace the main list. Tapping a school in either list returns its
 * name and code to the activity as an OK result and closes it. onCreateView binds views, builds
 * the lists and listeners, then asks the presenter to load, so setPresenter must already have been
 * called; the presenter does this when it is injected. When data arrives, showSchoolList fills the
 * shared list, rebuilds the initial index that the header decoration and index bar both read, and
 * refreshes them.
 */
package com.jalvolix.ui.module.schoollist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.IndexBar;
import com.jalvolix.db.SchoolBean;
import com.jalvolix.ui.module.schoollist.adapter.SchoolListAdapter;
import com.jalvolix.utils.FloatingBarItemDecoration;
import com.jalvolix.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Main UI for the school list screen.
 */
public class SchoolListFragment extends BaseFragment implements SchoolListContract.View
        , BaseQuickAdapter.OnItemClickListener {
    /**
     * Set only through setPresenter. onCreateView calls it directly, so it must be non-null by
     * then.
     */
    private SchoolListContract.Presenter mPresenter;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.tv_initial)
    TextView tvInitial;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_request)
    RecyclerView searchRequest;

    /**
     * Backing list of the main adapter. It is filled in place, so the adapter created in initView
     * keeps seeing the same list.
     */
    private List<SchoolBean> mSchoolEntityList;
    /**
     * Backing list of the search adapter, cleared and refilled on each new search.
     */
    private List<SchoolBean> mSearchEntityList;
    /**
     * Section letters in list order, handed by reference to the index bar and refilled in place.
     */
    private List<String> mInitialList;
    /**
     * Maps the adapter position where each initial group starts to that initial. Insertion order
     * keeps positions ascending. The header decoration shares it by reference, and the index bar
     * touch handler scans it.
     */
    private LinkedHashMap<Integer, String> mInitialMap;
    private SchoolListAdapter schoolListAdapter;
    private SchoolListAdapter searchListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The last query that was run, so pressing search again with unchanged text does nothing. It
     * is reset to empty whenever the search panel is hidden.
     */
    private String lastSearchStr;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_school_list, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        // The loading indicator is shown before the load call; showSchoolList or showError hides
        // it again.
        showLoading();
        mPresenter.loadSchoolList();
        return mRootView;
    }

    /**
     * The collections are created before the adapters, decoration and index bar that hold
     * references to them, so later in-place updates reach all of them.
     */
    private void initView(){
        mSchoolEntityList = new ArrayList<>();
        mSearchEntityList = new ArrayList<>();
        mInitialList = new ArrayList<>();
        mInitialMap = new LinkedHashMap<>();
        lastSearchStr = "";

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        schoolListAdapter = new SchoolListAdapter(mSchoolEntityList);
        schoolListAdapter.setOnItemClickListener(this);
        FloatingBarItemDecoration decoration = new FloatingBarItemDecoration(getContext(), mInitialMap, UIUtils.dip2px(getContext(), 20),
                getResources().getColor(R.color.color_Background), getResources().getColor(R.color.color_text), UIUtils.dip2px(getContext(), 10));
        decoration.setNormalDecorationH(UIUtils.dip2px(getContext(),1));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(schoolListAdapter);
        indexBar.setNavigators(mInitialList);
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Scans group starts in position order and scrolls the first group whose initial
                // equals the touched letter to the top, with offset 0. With groups {0:"A", 5:"B"},
                // touching "B" scrolls to position 5. A letter with no matching group leaves the
                // list where it is.
                for (Integer integer : mInitialMap.keySet()) {
                    String value = mInitialMap.get(integer);
                    if (value.equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(integer, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box hides the search button and restores the full list. Typing only
                // reveals the button; the search itself runs on click.
                if (TextUtils.isEmpty(etSearch.getText().toString())){
                    tvSearch.setVisibility(View.GONE);
                    hideSearchRequest();
                } else {
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showLetterHintDialog(String letter) {
        tvInitial.setVisibility(View.VISIBLE);
        tvInitial.setText(letter);
    }

    private void hideLetterHintDialog() {
        tvInitial.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(SchoolListContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentLoading();
    }

    @Override
    public void showError(int code, String msg) {
        hideLoading();
        disposeFlag(code, msg);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Empty text, or the same text as the last search, returns early, so repeated
                // clicks don't redo the search.
                String searchStr = etSearch.getText().toString();
                if (TextUtils.isEmpty(searchStr)){
                    return;
                }
                if (lastSearchStr.equals(searchStr)){
                    return;
                }
                lastSearchStr = searchStr;
                // Results are copied into the list the search adapter already holds, not into a
                // new list.
                mSearchEntityList.clear();
                mSearchEntityList.addAll(searchSchool(etSearch.getText().toString()));
                showSearchRequest();
                break;
        }
    }

    /**
     * Case-sensitive substring match on the school name, with results kept in the order of the
     * full list.
     */
    private List<SchoolBean> searchSchool(String searchStr){
        List<SchoolBean> searchList = new ArrayList<>();
        for (SchoolBean bean : mSchoolEntityList){
            if (bean.getNAME().contains(searchStr)){
                searchList.add(bean);
            }
        }
        return searchList;
    }

    private void showSearchRequest(){
        // The search adapter and its footer are created on the first search and reused afterwards;
        // later searches only refresh the data.
        if (searchListAdapter == null){
            searchListAdapter = new SchoolListAdapter(mSearchEntityList);
            TextView footView = new TextView(getContext());
            footView.setText("找不到你的院校，请联系客服0123-45678901");
            footView.setTextSize(12);
            footView.setPadding(0, UIUtils.dip2px(getContext(), 15),0,0);
            footView.setGravity(Gravity.CENTER);
            searchListAdapter.addFooterView(footView);
            searchListAdapter.setOnItemClickListener(this);
            searchRequest.setLayoutManager(new LinearLayoutManager(getContext()));
            searchRequest.setAdapter(searchListAdapter);
        }
        // The search panel replaces the main list and the index bar rather than overlaying them;
        // hideSearchRequest reverses this.
        searchRequest.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        indexBar.setVisibility(View.GONE);
        searchListAdapter.notifyDataSetChanged();
    }

    private void hideSearchRequest(){
        // Clearing lastSearchStr lets the same query run again after the box has been emptied.
        lastSearchStr = "";
        searchRequest.setVisibility(View.GONE);
        indexBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSchoolList(List<SchoolBean> list) {
        // Appends the delivered rows to the existing list, then recomputes the index from the
        // whole list.
        mSchoolEntityList.addAll(list);
        // The index is rebuilt before notifying, so the decoration and the index bar read groups
        // that match the new rows.
        preOperation();
        schoolListAdapter.notifyDataSetChanged();
        indexBar.upData();
        hideLoading();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    /**
     * Builds the group map from the loaded list, which must already be sorted by initial so that
     * each letter forms one contiguous block. For initials A, A, B, C, C the map becomes {0:A,
     * 2:B, 3:C} and the letter list [A, B, C]. The comparison ignores case, so "a" after "A" does
     * not start a new group. An empty list leaves both structures cleared.
     */
    private void preOperation() {
        mInitialMap.clear();
        mInitialList.clear();

        if (mSchoolEntityList.size() == 0) {
            return;
        }
        mInitialMap.put(0, mSchoolEntityList.get(0).getInitial());
        for (int index = 1; index < mSchoolEntityList.size(); ++index) {
            SchoolBean preEntity = mSchoolEntityList.get(index - 1);
            SchoolBean entity = mSchoolEntityList.get(index);
            if (!preEntity.getInitial().equalsIgnoreCase(entity.getInitial())) {
                mInitialMap.put(index, entity.getInitial());
            }
        }
        mInitialList.addAll(mInitialMap.values());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int i) {
        String name = null;
        String code = null;
        // The tapped position is looked up in whichever list backs the adapter that fired, since
        // one listener serves both. In the search list, positions refer to the filtered results,
        // not the full list. If neither adapter matches, name and code stay null and are still
        // returned.
        if (adapter == schoolListAdapter){
            SchoolBean bean = mSchoolEntityList.get(i);
            name = bean.getNAME();
            code = bean.getCODE();
        } else if (adapter == searchListAdapter){
            SchoolBean bean = mSearchEntityList.get(i);
            name = bean.getNAME();
            code = bean.getCODE();
        }
        Intent intent = new Intent();
        intent.putExtra(SchoolListActivity.S_F_REQUEST_SCHOOL_NAME, name);
        intent.putExtra(SchoolListActivity.S_F_REQUEST_SCHOOL_ID, code);
        // The result carries the name and code under the activity's keys, and finishing closes the
        // screen so the caller receives it.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view fields and the click listener bound in
        // onCreateView.
        unbinder.unbind();
    }

}
